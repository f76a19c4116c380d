package app.wallet.response

import app.json.JsonFieldName

/**
 * One history entry; amount and transactionTime stay raw strings, so nothing is parsed here.
 */
data class PieWalletEntryResponse(

    @JsonFieldName("id")
    val id: Long?,

    @JsonFieldName("title")
    val title: String?,

    @JsonFieldName("description")
    val description: String?,

    @JsonFieldName("transaction_time")
    val transactionTime: String?,

    @JsonFieldName("amount")
    val amount: String?,

    @JsonFieldName("note")
    val note: String?,

    @JsonFieldName("popup")
    val popup: PieWalletEntryPopUpResponse?,

    @JsonFieldName("details")
    val details: List<PieWalletEntryDetailResponse>?

)
