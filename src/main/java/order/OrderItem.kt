/*
 * Flattens an order's list entry into an Android Parcel and rebuilds it, so writeToParcel and
 * createFromParcel must keep the same field order. An optional SuggestedAction is stored inline
 * behind an integer flag, so its own fields sit between refundAmount and alreVexBadge in the
 * stream.
 */
package order

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class OrderItem(
    val id: String,
    val name: String?,
    val status: OrderStatus,
    val createdAt: Date,
    val statusDescription: String?,
    val refundAmount: String?,
    val suggestedAction: SuggestedAction?,
    val alreVexBadge: String?,
): Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.id)
        out.writeString(this.name)
        out.writeString(this.status.name)
        out.writeSerializable(this.createdAt)
        out.writeString(this.statusDescription)
        out.writeString(this.refundAmount)
        // The let block yields Unit from writeToParcel, which is non-null, so the elvis writes 0
        // only when suggestedAction is null; a present action gets flag 1 followed by its own
        // fields.
        suggestedAction
            ?.let {
                out.writeInt(1)
                it.writeToParcel(out, flags)
            }
            ?: out.writeInt(0)
        out.writeString(this.alreVexBadge)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderItem> = object : Parcelable.Creator<OrderItem> {
            override fun createFromParcel(parcel: Parcel): OrderItem {
                // Flag 0 means no action; any other value hands the parcel, at its current
                // position, to SuggestedAction.CREATOR.
                return OrderItem(
                    parcel.readString()!!,
                    parcel.readString(),
                    status = OrderStatus.valueOf(parcel.readString()!!),
                    (parcel.readSerializable() as Date),
                    parcel.readString(),
                    parcel.readString(),
                    suggestedAction = if (parcel.readInt() == 0) null
                    else SuggestedAction.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<OrderItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
