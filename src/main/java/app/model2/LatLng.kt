/*
 * Holds a latitude and longitude pair, formats it as comma-joined text, parses such text back, and
 * writes both doubles to a Parcel latitude first, which LatLngCreator reads in the same order.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

data class LatLng2(
    val latitude: Double,
    val longitude: Double
) : Parcelable {

    /**
     * Always six decimals with a dot, e.g. 1.5 gives "1.500000".
     */
    private fun formatFixed(value: Double): String = String.format(Locale.US, "%.06f", value)

    /**
     * Drops trailing zeros and uses a dot in any locale, so 1.5 gives "1.5" and 2.0 gives "2".
     */
    private fun formatPlain(value: Double): String =
        DecimalFormat("###.##############", DecimalFormatSymbols.getInstance(Locale.US)).format(value)


    fun toFixedString(): String = formatFixed(latitude) + "," + formatFixed(longitude)
    fun toPlainString(): String = formatPlain(latitude) + "," + formatPlain(longitude)

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeDouble(latitude)
        writeDouble(longitude)
    }


    companion object {

        /**
         * Splits on commas and reads the first two parts; extra parts are ignored, so "1.5,2.5,9"
         * parses, while "1.5", a non-number or null gives null.
         */
        fun parse(latLon: String?): LatLng2? {
            val parts = latLon?.split(",") ?: return null
            val latitude = parts.getOrNull(0)?.toDoubleOrNull()
            val longitude = parts.getOrNull(1)?.toDoubleOrNull()
            return if (latitude != null && longitude != null) LatLng2(latitude, longitude) else null
        }

        @JvmField
        val CREATOR: Parcelable.Creator<LatLng2> = LatLngCreator()
    }

    class LatLngCreator : Parcelable.Creator<LatLng2> {
        override fun createFromParcel(source: Parcel): LatLng2 = with(source) {
            LatLng2(
                latitude = readDouble(),
                longitude = readDouble()
            )
        }

        override fun newArray(size: Int): Array<LatLng2?> = arrayOfNulls(size)
    }
}
