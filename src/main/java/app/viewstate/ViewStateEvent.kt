/*
 * Wraps a Parcelable payload as a one-shot event that survives parcelling together with its
 * consumed flag.
 */
package app.viewstate

import android.os.Parcel
import android.os.Parcelable
import java.util.concurrent.atomic.AtomicBoolean

/**
 * payload is public here; the overriding isConsumed is the flag that the base class checks and
 * marks.
 */
class ViewStateEvent<T : Parcelable>(val payload: T, override val isConsumed: AtomicBoolean = AtomicBoolean(false)) :
        ConsumableEvent<T>(payload), Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ViewStateEvent<*>>  = ParcelableEventCreator()
    }

    override fun describeContents() = 0
    override fun equals(other: Any?) = super.equals(other)
    /**
     * AtomicBoolean keeps Object's hashCode, so the hash depends on the flag instance, not on its
     * current value.
     */
    override fun hashCode(): Int = payload.hashCode() * 31 + isConsumed.hashCode()

    override fun toString(): String {
        return "ViewStateEvent(payload=$payload, isConsumed=$isConsumed)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(payload, flags)
        out.writeSerializable(isConsumed)
    }

    class ParcelableEventCreator : Parcelable.Creator<ViewStateEvent<*>> {
        /**
         * The payload class is loaded with this class's loader, and a null payload fails on the !!
         * with a NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel) =
            ViewStateEvent(
                parcel.readParcelable<Parcelable>(ViewStateEvent::class.java.classLoader)!!,
                parcel.readSerializable() as AtomicBoolean)
        override fun newArray(size: Int): Array<ViewStateEvent<*>?> = arrayOfNulls(size)
    }
}
