/*
 * Holds the sign-up email and password as an immutable, parcelable value whose validity checks are
 * re-run on each read.
 */
package onboarding.signup2

import android.os.Parcel
import android.os.Parcelable
import app.validation.MinLength8Validator
import app.validation.PatternValidator

data class SignUpParams(
    val email: String = "",
    val password: String = "",
) : Parcelable {
    val isPasswordValid: Boolean get() = MinLength8Validator.isValid(password)

    val isValid get() = PatternValidator.isValid(email) && isPasswordValid

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The field order here must match the read order in createFromParcel, email first and then
     * password.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(email)
        out.writeString(password)
    }

    companion object CREATOR : Parcelable.Creator<SignUpParams> {
        /**
         * The !! throws if either string in the Parcel is null.
         */
        override fun createFromParcel(`in`: Parcel): SignUpParams {
            return SignUpParams(
                `in`.readString()!!,
                `in`.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SignUpParams?> {
            return arrayOfNulls(size)
        }
    }
}
