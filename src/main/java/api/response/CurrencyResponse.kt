package api.response

import com.google.gson.annotations.SerializedName

/**
 * Nested currency item in the currencies response.
 */
data class CurrencyResponse(
    @SerializedName("code")
    val code: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("available_payout_services")
    val availablePayoutServices: List<String>?
)
