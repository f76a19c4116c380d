/*
 * Enumerates SSO failure reasons and makes them Parcelable by writing each constant's name as a
 * single string.
 */
package app.auth

import android.os.Parcel
import android.os.Parcelable

enum class SsoError: Parcelable {
    UNCONFIRMED_ACCOUNT_EXISTS_ERROR,
    TOKEN_VERIFICATION_ERROR,
    NEW_USER_MISSING_COUNTRY_OF_RESIDENCE_ERROR,
    UNKNOWN_ERROR;

    override fun describeContents(): Int = 0

    /**
     * Writes only the constant name, so createFromParcel must read back exactly one string.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SsoError> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<SsoError> {
        /**
         * Throws if the string is null or matches no constant.
         */
        override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)
        override fun newArray(size: Int) = arrayOfNulls<SsoError>(size)
    }
}
