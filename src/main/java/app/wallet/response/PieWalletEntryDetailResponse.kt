/*
 * Gson model of a wallet entry's label and text detail row.
 */
package app.wallet.response

import com.google.gson.annotations.SerializedName

data class PieWalletEntryDetailResponse(
    @SerializedName("label")
    val label: String?,

    @SerializedName("text")
    val text: String?


)
