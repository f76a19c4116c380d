/*
 * Declares wallet entries and history, a charity donation that returns a PieWallet, and a payout
 * result for an exit point name that may be null.
 */
package app.repository

import app.model2.Charity
import app.wallet.model.PieWallet
import app.wallet.model.SubmitPayoutResult
import io.brarorix.pie.common.domain.model.wallet.PieWalletEntry

interface WalletRepository {
    fun getExitPoint(exitPointName: String?): SubmitPayoutResult

    fun getCharityDonation(charity: Charity): PieWallet

    fun getWallet(): List<PieWalletEntry>

    fun getWalletHistory(): List<PieWalletEntry>
}
