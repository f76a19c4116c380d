/*
 * Holds the email typed into the forgot-password form, checks it with PatternValidator and writes
 * it to a Parcel, so it can be saved and restored.
 */
package auth.resetpassword

import android.os.Parcel
import android.os.Parcelable
import app.validation.PatternValidator

data class ForgotPasswordParams(val email: String = "") : Parcelable {

    fun isEmailValid(): Boolean {
        return PatternValidator.isValid(this.email)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(email)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion named CREATOR is exposed as the static CREATOR field that Parcel uses to
     * rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<ForgotPasswordParams> {
        override fun createFromParcel(parcel: Parcel): ForgotPasswordParams {
            // The !! holds because writeToParcel writes the non-null email. It would throw only on
            // a parcel written some other way.
            return ForgotPasswordParams(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ForgotPasswordParams?> {
            return arrayOfNulls(size)
        }
    }
}
