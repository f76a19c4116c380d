package app.wallet.response

import app.json.JsonFieldName

/**
 * Matches the top-level pie_wallet key; pieWallet is null when it's absent.
 */
data class PieWalletWrapperResponse(

    @JsonFieldName("pie_wallet")
    val pieWallet: PieWalletResponse?
)
