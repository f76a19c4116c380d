/*
 * Gson model of the wallet, giving the balance both preformatted and as a float, along with its
 * currency and the entry history list.
 */
package app.wallet.response

import com.google.gson.annotations.SerializedName

data class PieWalletResponse(

    @SerializedName("formatted_balance")
    val formattedBalance: String?,

    @SerializedName("balance_float")
    val balanceFloat: Float?,

    @SerializedName("currency")
    val currency: String?,

    @SerializedName("history")
    val history : List<PieWalletEntryResponse>?

)
