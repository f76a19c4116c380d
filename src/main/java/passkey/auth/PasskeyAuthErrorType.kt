/*
 * Lists the passkey failure kinds and makes them Parcelable by hand, writing each constant as its
 * name string and reading it back by name.
 */
package passkey.auth

import android.os.Parcel
import android.os.Parcelable

enum class PasskeyAuthErrorType : Parcelable {
    UNSUPPORTED_DEVICE,
    SIGN_IN_CHALLENGE_NOT_CREATED,
    SIGN_UP_CHALLENGE_NOT_CREATED,
    UNKNOWN_ERROR,
    ;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Only the name is written, so renaming a constant stops older parcels from being read.
        out.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PasskeyAuthErrorType> =
            object : Parcelable.Creator<PasskeyAuthErrorType> {
                override fun createFromParcel(parcel: Parcel): PasskeyAuthErrorType {
                    // valueOf throws for a name that matches no constant, and the !! throws if the
                    // string read back is null.
                    return valueOf(parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<PasskeyAuthErrorType?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
