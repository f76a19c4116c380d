package api.response

import yf.c_2

/**
 * DTO for the currencies response.
 */
data class CurrenciesResponse(
    @c_2("currencies")
    val currencies: List<CurrencyResponse>?,
    @c_2("probable_user_currency")
    val probableUserCurrency: String?
)
