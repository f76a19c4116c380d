/*
 * Carries an optional action code and optional instructions through an Android Parcel, writing a
 * presence flag before the code so that a null code survives the round trip.
 */
package order

import android.os.Parcel
import android.os.Parcelable

data class SuggestedAction(
    val code: CounterAction?,
    val instructions: String?,
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        // apply returns the non-null code, so the elvis writes 0 only when code is null; otherwise
        // the output is 1 followed by the constant name.
        code?.apply {
            out.writeInt(1)
            out.writeString(name)
        } ?: out.writeInt(0)
        out.writeString(this.instructions)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SuggestedAction> =
            object : Parcelable.Creator<SuggestedAction> {
                override fun createFromParcel(parcel: Parcel): SuggestedAction {
                    // Reads the flag, then the name only if the flag is non-zero, then the
                    // instructions.
                    return SuggestedAction(
                        if (parcel.readInt() == 0) null
                        else CounterAction.valueOf(parcel.readString()!!),
                        parcel.readString(),
                    )
                }

                override fun newArray(size: Int): Array<SuggestedAction?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
