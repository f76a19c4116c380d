package api.response

import com.google.gson.annotations.SerializedName

/**
 * DTO for the currencies response.
 */
data class CurrenciesResponse(
    @SerializedName("currencies")
    val currencies: List<CurrencyResponse>?,
    @SerializedName("probable_user_currency")
    val probableUserCurrency: String?
)
