/*
 * Gson model of a wallet entry's optional popup, holding title and text.
 */
package app.wallet.response

import com.google.gson.annotations.SerializedName

data class PieWalletEntryPopUpResponse(

    @SerializedName("title")
    val title: String?,

    @SerializedName("text")
    val text: String?
)
