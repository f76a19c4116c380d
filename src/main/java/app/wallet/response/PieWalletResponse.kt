package app.wallet.response

import app.json.JsonFieldName

/**
 * Balance arrives both preformatted and as a Float; history may be null.
 */
data class PieWalletResponse(

    @JsonFieldName("formatted_balance")
    val formattedBalance: String?,

    @JsonFieldName("balance_float")
    val balanceFloat: Float?,

    @JsonFieldName("currency")
    val currency: String?,

    @JsonFieldName("history")
    val history : List<PieWalletEntryResponse>?

)
