/*
 * Holds a category's id, name and color and writes its Parcelable form by hand; writeToParcel and
 * CategoryCreator must use the same field order, one int and then two strings.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable

data class Category(
    val id: Int,
    val name: String,
    val color: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(id)
        writeString(name)
        writeString(color)
    }

    class CategoryCreator : Parcelable.Creator<Category> {
        override fun createFromParcel(source: Parcel): Category = with(source) {
            // A null name or color read from the parcel throws here, because both fields are
            // non-null.
            Category(
                id = readInt(),
                name = readString()!!,
                color = readString()!!
            )
        }

        override fun newArray(size: Int): Array<Category?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Category> = CategoryCreator()
    }
}
