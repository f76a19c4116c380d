package io.brarorix.pie.common.domain.model.sso

import android.os.Parcel
import android.os.Parcelable

/**
 * Wrapped version of the SSO token.
 *
 * @property token The string value for the SSO token.
 */
@JvmInline
value class SSOToken(val token: String) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Only the token string is written, and createFromParcel reads exactly that one string back.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(token)
    }

    /**
     * A null string in the parcel throws in createFromParcel rather than yielding a token without
     * contents.
     */
    companion object CREATOR : Parcelable.Creator<SSOToken> {
        /**
         * Creates a new SSO token from the parcel.
         *
         * @param parcel The parcel containing the data for this class.
         * @return The new SSO token.
         */
        public override fun createFromParcel(parcel: Parcel): SSOToken = SSOToken(parcel.readString()!!)

        /**
         * Returns a new array of SSOToken objects.
         *
         * @param size Size of the array.
         * @return Array of the given size filled with nulls.
         */
        public override fun newArray(size: Int): Array<SSOToken?> = arrayOfNulls(size)
    }
}
