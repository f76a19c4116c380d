package app.wallet.response

import app.json.JsonFieldName

/**
 * Popup content for an entry; both fields are null when absent.
 */
data class PieWalletEntryPopUpResponse(

    @JsonFieldName("title")
    val title: String?,

    @JsonFieldName("text")
    val text: String?
)
