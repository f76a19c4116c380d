/*
 * Wraps a String as a one-shot event whose payload and consumed flag both survive parcelling.
 */
package app.viewstate

import android.os.Parcel
import android.os.Parcelable
import java.util.concurrent.atomic.AtomicBoolean

class ViewStateStringEvent(private val payload: String, override val isConsumed: AtomicBoolean = AtomicBoolean(false)) :
        ConsumableEvent<String>(payload), Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ViewStateStringEvent>  = StringEventCreator()
    }

    override fun describeContents() = 0
    override fun equals(other: Any?) = super.equals(other)
    /**
     * Mixes the payload hash with the flag's identity hash, using 31 as the multiplier.
     */
    override fun hashCode(): Int = payload.hashCode() * 31 + isConsumed.hashCode()

    override fun toString(): String {
        return "ViewStateStringEvent(payload=$payload, isConsumed=$isConsumed)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Written in the order StringEventCreator reads it back: string first, then flag.
        out.writeString(payload)
        out.writeSerializable(isConsumed)
    }

    class StringEventCreator : Parcelable.Creator<ViewStateStringEvent> {
        override fun createFromParcel(parcel: Parcel) =
            ViewStateStringEvent(parcel.readString()!!, parcel.readSerializable() as AtomicBoolean)
        override fun newArray(size: Int): Array<ViewStateStringEvent?> = arrayOfNulls(size)
    }
}
