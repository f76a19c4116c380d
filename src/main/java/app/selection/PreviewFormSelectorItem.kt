/*
 * Provides a minimal `SelectorItem` whose label is the given name. It is `Parcelable`, so it can
 * travel through a `Parcel`. Equality, hashing and parceling all use only `name`, so two items
 * with the same name compare equal and an item comes back from a `Parcel` equal to the original.
 */
package app.selection

import android.os.Parcel
import android.os.Parcelable
import app.selector.SelectorItem

class PreviewFormSelectorItem(private val name: String) : SelectorItem, Parcelable {
    override val label: String
        get() = name

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // `name` is the only value written, and `createFromParcel` reads it back as the single
        // string.
        out.writeString(name)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PreviewFormSelectorItem) return false

        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        return name.hashCode()
    }

    override fun toString(): String {
        return "PreviewFormSelectorItem(name=$name)"
    }

    @Suppress("UNUSED")
    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PreviewFormSelectorItem> = object : Parcelable.Creator<PreviewFormSelectorItem> {
            override fun createFromParcel(parcel: Parcel): PreviewFormSelectorItem =
                PreviewFormSelectorItem(parcel.readString()!!)

            override fun newArray(size: Int): Array<PreviewFormSelectorItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
