/*
 * Holds the email typed on the passkey sign-up card and parcels it by hand for the card's
 * rememberSaveable state. hasValidEmail delegates to PatternValidator, so a blank email is judged
 * by that validator alone.
 */
package app.onboarding.card

import android.os.Parcel
import android.os.Parcelable
import app.validation.PatternValidator

data class SignUpWithPasskeyParams(
    val email: String = "",
) : Parcelable {

    fun hasValidEmail(): Boolean {
        return PatternValidator.isValid(this.email)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(email)
    }

    class SignUpWithPasskeyParamsCreator : Parcelable.Creator<SignUpWithPasskeyParams> {
        override fun createFromParcel(source: Parcel): SignUpWithPasskeyParams {
            // readString is nullable, and the !! throws on a null string. writeToParcel never
            // writes one, because email is a non-null String.
            return SignUpWithPasskeyParams(source.readString()!!)
        }

        override fun newArray(size: Int): Array<SignUpWithPasskeyParams?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SignUpWithPasskeyParams> = SignUpWithPasskeyParamsCreator()
    }
}
