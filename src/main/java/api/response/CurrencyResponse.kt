package api.response

import yf.c_2

/**
 * Nested currency item in the currencies response.
 */
data class CurrencyResponse(
    @c_2("code")
    val code: String?,
    @c_2("name")
    val name: String?,
    @c_2("available_payout_services")
    val availablePayoutServices: List<String>?
)
