/*
 * A payload-free one-shot event; only its consumed flag is parcelled, so a handled event stays
 * handled after restore.
 */
package app.viewstate

import android.os.Parcel
import android.os.Parcelable
import java.util.concurrent.atomic.AtomicBoolean

class ViewStateUnitEvent(override val isConsumed: AtomicBoolean = AtomicBoolean(false)) : ConsumableEvent<Unit>(Unit), Parcelable {

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ViewStateUnitEvent>  = UnitEventCreator()
    }

    override fun describeContents() = 0
    override fun equals(other: Any?) = super.equals(other)
    /**
     * With no payload, the hash is just the AtomicBoolean instance's identity hash.
     */
    override fun hashCode(): Int = isConsumed.hashCode()

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeSerializable(isConsumed)
    }

    class UnitEventCreator : Parcelable.Creator<ViewStateUnitEvent> {
        /**
         * Reads back the single serialized flag written by writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel) = ViewStateUnitEvent(parcel.readSerializable() as AtomicBoolean)
        override fun newArray(size: Int): Array<ViewStateUnitEvent?> = arrayOfNulls(size)
    }
}
