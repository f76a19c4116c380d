/*
 * Maps wallet responses to PieWallet, checking formattedBalance and balanceFloat with
 * throwInvalidField; the wrapper mapper checks pieWallet and then delegates.
 */
package app.wallet.mapper

import api.mapping.throwInvalidField
import app.wallet.model.PieWallet
import app.wallet.response.PieWalletResponse
import app.wallet.response.PieWalletWrapperResponse

fun PieWalletResponse.toBalance(): PieWallet {
    // An empty string fails here as well as null; currency is passed on without a check.
    if (formattedBalance.isNullOrEmpty()) throwInvalidField("formattedBalance", formattedBalance)
    if (balanceFloat == null) throwInvalidField("balanceFloat", balanceFloat)
    return PieWallet(
        formattedBalance = formattedBalance!!,
        balanceFloat = balanceFloat!!,
        currency = currency,
    )
}

fun PieWalletWrapperResponse.toBalanceFromWallet(): PieWallet {
    if (pieWallet == null) throwInvalidField("pieWallet", pieWallet)
    return pieWallet!!.toBalance()
}
