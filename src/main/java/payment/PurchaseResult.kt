/*
 * Wraps an optional eSIM card as a Parcelable. writeToParcel writes an int flag and then, only
 * when a card is present, the card's own parcel data. PurchaseResultCreator reads that flag to
 * decide whether to rebuild the card through ESimCard.CREATOR.
 */
package payment

import android.os.Parcel
import android.os.Parcelable
import io.brarorix.pie.common.domain.model.esim.ESimCard

/**
 * Result of a purchase, holding the optional eSIM card.
 */
data class PurchaseResult(
    val eSimCard: ESimCard?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A leading 0/1 marks whether a card follows
        if (eSimCard == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            eSimCard.writeToParcel(dest, flags)
        }
    }

    class PurchaseResultCreator : Parcelable.Creator<PurchaseResult> {
        /**
         * A flag of 0 gives null, and any other value reads a card, so writer and reader must stay
         * in step.
         */
        override fun createFromParcel(source: Parcel): PurchaseResult =
            PurchaseResult(
                eSimCard = if (source.readInt() == 0) null else ESimCard.CREATOR.createFromParcel(source)
            )

        override fun newArray(size: Int): Array<PurchaseResult?> =
            arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PurchaseResult> = PurchaseResultCreator()
    }
}
