/*
 * Holds the new password and its confirmation, decides whether they are valid and submittable, and
 * flattens both strings to a Parcel so the pair can be saved and restored.
 */
package auth.resetpassword

import android.os.Parcel
import android.os.Parcelable
import app.validation.MinLength8Validator

data class ResetPasswordParams(
    val password: String = "",
    val passwordConfirmation: String = "",
) : Parcelable {

    fun isPasswordValid(): Boolean = MinLength8Validator.isValid(password)

    fun isSubmittable(): Boolean = isPasswordValid() && password == passwordConfirmation

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(password)
        out.writeString(passwordConfirmation)
    }

    companion object CREATOR : Parcelable.Creator<ResetPasswordParams> {
        /**
         * Reads in the same order that writeToParcel wrote, password first, and the non-null
         * assertions rely on both strings having been written.
         */
        override fun createFromParcel(`in`: Parcel): ResetPasswordParams =
            ResetPasswordParams(`in`.readString()!!, `in`.readString()!!)

        override fun newArray(size: Int): Array<ResetPasswordParams?> = arrayOfNulls(size)
    }
}
