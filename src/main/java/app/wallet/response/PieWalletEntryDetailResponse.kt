package app.wallet.response

import app.json.JsonFieldName

/**
 * Every field is nullable, so a missing JSON key yields null.
 */
data class PieWalletEntryDetailResponse(
    @JsonFieldName("label")
    val label: String?,

    @JsonFieldName("text")
    val text: String?


)
