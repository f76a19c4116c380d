/*
 * Carries a Throwable as a one-shot event that can be parcelled, keeping whether it was already
 * handled.
 */
package app.viewstate

import android.os.Parcel
import android.os.Parcelable
import java.util.concurrent.atomic.AtomicBoolean

/**
 * isConsumed overrides the base flag, so handleIfNotConsumed reads and marks this instance, the
 * same one that gets parcelled.
 */
class ViewStateErrorEvent(private val payload: Throwable, override val isConsumed: AtomicBoolean = AtomicBoolean(false)) :
        ConsumableEvent<Throwable>(payload), Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ViewStateErrorEvent>  = ErrorEventCreator()
    }

    override fun describeContents() = 0
    /**
     * ConsumableEvent does not override equals, so this stays reference identity.
     */
    override fun equals(other: Any?) = super.equals(other)
    override fun hashCode(): Int = payload.hashCode() * 31 + isConsumed.hashCode()

    override fun toString(): String {
        return "ViewStateErrorEvent(payload=$payload, isConsumed=$isConsumed)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Order matters because createFromParcel reads the payload and then the flag; carrying the
        // flag keeps a handled event handled after restore.
        out.writeSerializable(payload)
        out.writeSerializable(isConsumed)
    }

    class ErrorEventCreator : Parcelable.Creator<ViewStateErrorEvent> {
        override fun createFromParcel(parcel: Parcel) =
            ViewStateErrorEvent(parcel.readSerializable() as Throwable, parcel.readSerializable() as AtomicBoolean)
        override fun newArray(size: Int): Array<ViewStateErrorEvent?> = arrayOfNulls(size)
    }
}
