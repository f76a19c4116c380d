/*
 * Holds the country chosen on the select-country card and parcels it by hand so the card's
 * rememberSaveable state can be saved. The parcel holds only the country, written with
 * writeParcelable and read back with this class's class loader, so a null country round-trips as
 * null.
 */
package app.onboarding.card

import android.os.Parcel
import android.os.Parcelable
import app.model2.Country

data class SelectCountryParams(
    val country: Country? = null,
) : Parcelable {

    fun hasCountry(): Boolean {
        return this.country != null
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(this.country, flags)
    }

    class SelectCountryParamsCreator : Parcelable.Creator<SelectCountryParams> {
        override fun createFromParcel(source: Parcel): SelectCountryParams {
            return SelectCountryParams(source.readParcelable(SelectCountryParams::class.java.classLoader))
        }

        override fun newArray(size: Int): Array<SelectCountryParams?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SelectCountryParams> = SelectCountryParamsCreator()
    }
}
