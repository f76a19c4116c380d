/*
 * Holds one map point's data and flattens it into an Android Parcel and back. writeToParcel writes
 * the fields in a fixed order, and MapItemCreator reads them back in that same order, so any
 * change to one side must be mirrored on the other or later fields will be read from the wrong
 * position.
 */
package map.items

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import app.model2.LatLng2

data class MapItem(
    val id: String,
    val latLng: LatLng2,
    val name: String,
    @DrawableRes val iconRes: Int?,
    @ColorInt val color: Int?,
    val hasActiveOffers: Boolean,
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<MapItem> = MapItemCreator()

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeParcelable(latLng, flags)
        out.writeString(name)
        // Each nullable Int is stored as a presence flag followed by the value only when present,
        // so null writes one Int and a value writes two; a real value of 0 still round-trips
        // because the flag, not the value, marks null.
        if (iconRes == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(iconRes)
        }
        if (color == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(color)
        }
        // The Boolean is stored as an Int; the reader treats any nonzero value as true.
        out.writeInt(if (hasActiveOffers) 1 else 0)
    }

    class MapItemCreator : Parcelable.Creator<MapItem> {

        override fun createFromParcel(parcel: Parcel): MapItem {
            return MapItem(
                id = parcel.readString()!!,
                latLng = parcel.readParcelable(MapItem::class.java.classLoader)!!,
                name = parcel.readString()!!,
                iconRes = if (parcel.readInt() == 0) null else parcel.readInt(),
                color = if (parcel.readInt() == 0) null else parcel.readInt(),
                hasActiveOffers = parcel.readInt() != 0
            )
        }

        /**
         * Returns an array of nulls of the requested size, for the framework to fill.
         */
        override fun newArray(size: Int): Array<MapItem?> {
            return arrayOfNulls(size)
        }

    }

}
