/*
 * Holds a directions text with the URLs of its images and moves both through an Android Parcel:
 * the text is written first, then the URL list, and CREATOR reads them back in that same order.
 */
package order

import android.os.Parcel
import android.os.Parcelable

data class Directions(
    val directions: String,
    val directionsImageUrls: List<String>,
) : Parcelable {

    override fun toString(): String {
        return "PieCounter(directions=$directions, directionsImageUrls=$directionsImageUrls)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.directions)
        // Read back by createStringArrayList, so the restored list is an ArrayList with the same
        // elements in the same order.
        out.writeStringList(this.directionsImageUrls)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Directions> =
            object : Parcelable.Creator<Directions> {
                override fun createFromParcel(parcel: Parcel): Directions {
                    return Directions(
                        parcel.readString()!!,
                        parcel.createStringArrayList()!!,
                    )
                }

                override fun newArray(size: Int): Array<Directions?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
