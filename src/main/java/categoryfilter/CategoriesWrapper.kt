/*
 * Wraps a list of categories so it can pass through a Parcel: writeToParcel stores the count and
 * then each category, and the private creator reads the count back and rebuilds the list in the
 * same order.
 */
package categoryfilter

import android.os.Parcel
import android.os.Parcelable
import app.model2.Category

data class CategoriesWrapper(
    val value: List<Category>
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(value.size)
        value.forEach { out.writeParcelable(it, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CategoriesWrapper> = CategoriesWrapperCreator()
    }

    private class CategoriesWrapperCreator : Parcelable.Creator<CategoriesWrapper> {
        override fun createFromParcel(parcel: Parcel): CategoriesWrapper {
            // The count written first sizes the list and bounds the read loop, so the write order
            // and the read order must stay the same.
            val size = parcel.readInt()
            val categories = ArrayList<Category?>(size)
            repeat(size) {
                categories += parcel.readParcelable<Category>(CategoriesWrapper::class.java.classLoader)
            }
            @Suppress("UNCHECKED_CAST")
            return CategoriesWrapper(categories as List<Category>)
        }

        override fun newArray(size: Int): Array<CategoriesWrapper?> = arrayOfNulls(size)
    }
}
