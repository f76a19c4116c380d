/*
 * Models an order's property location as Gson decodes it: city, country name, three-letter country
 * code and a one-line address, each null when its key is absent. Equality and the combined hash
 * span all four fields.
 */
package app.claims

import com.google.gson.annotations.SerializedName

class OrderPropertyResponse {
    @SerializedName("city")
    val city: String? = null

    @SerializedName("country")
    val country: String? = null

    @SerializedName("country_iso3")
    val countryIso3: String? = null

    /**
     * The Kotlin name differs from the JSON key address_format_one_line.
     */
    @SerializedName("address_format_one_line")
    val formattedAddress: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderPropertyResponse) return false

        if (city != other.city) return false
        if (country != other.country) return false
        if (countryIso3 != other.countryIso3) return false
        if (formattedAddress != other.formattedAddress) return false

        return true
    }

    /**
     * Each step multiplies the running hash by 31 and adds the next field's hash, with null
     * counting as 0.
     */
    override fun hashCode(): Int {
        var result = city?.hashCode() ?: 0
        result = 31 * result + (country?.hashCode() ?: 0)
        result = 31 * result + (countryIso3?.hashCode() ?: 0)
        result = 31 * result + (formattedAddress?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "OrderPropertyResponse(" +
            "city=$city, " +
            "country=$country, " +
            "countryIso3=$countryIso3, " +
            "formattedAddress=$formattedAddress" +
            ")"
    }
}
