package selector

import android.os.Parcel
import android.os.Parcelable

/**
 * A selector entry carrying its value next to the label shown for it. The value is written with
 * Parcel.writeValue, so it must be a type a Parcel can hold (Parcelable, Serializable, enum...).
 */
data class SelectorItem<T>(
    val value: T,
    override val label: String
) : app.selector.SelectorItem {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeValue(value)
        out.writeString(label)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SelectorItem<Any?>> = object : Parcelable.Creator<SelectorItem<Any?>> {
            override fun createFromParcel(parcel: Parcel) = SelectorItem<Any?>(
                value = parcel.readValue(SelectorItem::class.java.classLoader),
                label = parcel.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<SelectorItem<Any?>>(size)
        }
    }
}
