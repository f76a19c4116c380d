/*
 * Copies the wallet balance fields, meaning the formatted balance, the numeric balance and the
 * currency, between the PieWallet domain type and the stored PieWalletObject; UserMapper uses it
 * in both directions.
 */
package app.mapper

import app.model.PieWalletObject
import app.wallet.model.PieWallet

object WalletTransactionMapper
{
    fun toPieWallet(model: PieWalletObject): PieWallet =
        PieWallet(
            formattedBalance = model.formattedBalance,
            balanceFloat = model.balanceFloat,
            currency = model.currency,
        )
        
        
    fun toWalletBalance(wallet: PieWallet): PieWalletObject =
        PieWalletObject(
            formattedBalance = wallet.formattedBalance,
            balanceFloat = wallet.balanceFloat,
            currency = wallet.currency,
        )
}
