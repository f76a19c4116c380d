/*
 * Gson model of one wallet history entry, with an optional popup and a list of detail rows nested
 * inside it.
 */
package app.wallet.response

import com.google.gson.annotations.SerializedName

data class PieWalletEntryResponse(

    @SerializedName("id")
    val id: Long?,

    @SerializedName("title")
    val title: String?,

    @SerializedName("description")
    val description: String?,

    @SerializedName("transaction_time")
    val transactionTime: String?,

    @SerializedName("amount")
    val amount: String?,

    @SerializedName("note")
    val note: String?,

    @SerializedName("popup")
    val popup: PieWalletEntryPopUpResponse?,

    @SerializedName("details")
    val details: List<PieWalletEntryDetailResponse>?

)
