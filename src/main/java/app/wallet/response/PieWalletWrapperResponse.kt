/*
 * Top-level Gson envelope; the wallet sits under pie_wallet and is null when missing.
 */
package app.wallet.response

import com.google.gson.annotations.SerializedName

data class PieWalletWrapperResponse(

    @SerializedName("pie_wallet")
    val pieWallet: PieWalletResponse?
)
