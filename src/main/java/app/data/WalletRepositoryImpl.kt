/*
 * Reads and changes the wallet through the API and mirrors the results into two DAOs: history
 * entries go to the entry DAO and the balance to the user DAO. getWallet refreshes history from
 * the user endpoint, while getWalletHistory reads only the cache. Payout and donation both pass
 * the returned wallet to cacheResult. Payout turns a BAD_REQUEST API error into an error result
 * instead of throwing.
 */
package app.data

import api.mapping.ApiError
import api.mapping.ErrorType
import app.api.ApiService
import api.request.DonateRequest
import api.request.WalletPayoutRequest
import app.data.dao.PieWalletEntryDao
import app.data.dao.UserDao
import app.mapper.PieWalletMapper
import app.mapper.WalletTransactionMapper
import app.model2.Charity
import app.repository.WalletRepository
import app.wallet.mapper.toBalanceFromWallet
import app.wallet.mapper.toPieWalletEntry
import app.wallet.model.PieWallet
import app.wallet.model.SubmitPayoutResult
import io.brarorix.pie.common.base.logger.NonFatalException
import io.brarorix.pie.common.domain.model.wallet.PieWalletEntry
import logging2.logger

class WalletRepositoryImpl(
    private val pieApi: ApiService,
    private val userDao: UserDao,
    private val pieWalletEntryDao: PieWalletEntryDao
) : WalletRepository {

    override fun getWallet(): List<PieWalletEntry> {
        // Unmappable history items are skipped. A null wallet or null history leaves entries as
        // null.
        val entries = pieApi.getUser()
            .pieWallet
            ?.history
            ?.mapNotNull { it.toPieWalletEntry() }
        // The DAO is updated even when no history was returned
        pieWalletEntryDao.replaceAll(entries?.map(PieWalletMapper::toWalletEntry))
        // The DAO may have received null here, but callers always get a list.
        return entries ?: emptyList()
    }

    override fun getWalletHistory(): List<PieWalletEntry> {
        return pieWalletEntryDao.getAll().map(PieWalletMapper::toPieWalletEntry)
    }

    /**
     * The balance is cached before success is returned. Only a BAD_REQUEST error becomes
     * SubmitPayoutError, carrying the API message and logged as non-fatal. Any other failure,
     * including one ApiError cannot map, is rethrown.
     */
    override fun getExitPoint(exitPointName: String?): SubmitPayoutResult {
        return try {
            pieApi.withdrawFromWallet(WalletPayoutRequest(exitPointName))
                .toBalanceFromWallet()
                .also(::cacheResult)
            SubmitPayoutResult.SubmitPayoutSuccess
        } catch (t: Throwable) {
            val error = ApiError.from(t)
            if (error != null && error.type == ErrorType.BAD_REQUEST) {
                logger.logThrowable(PayoutException(error.message, t))
                SubmitPayoutResult.SubmitPayoutError(error.message)
            } else {
                throw t
            }
        }
    }

    /**
     * Caches the new balance, then returns it. Failures propagate unchanged, with no error result.
     */
    override fun getCharityDonation(charity: Charity): PieWallet {
        return pieApi.donateFromWallet(DonateRequest(charity.id))
            .toBalanceFromWallet()
            .also(::cacheResult)
    }

    private fun cacheResult(wallet: PieWallet) {
        userDao.updateWallet(WalletTransactionMapper.toWalletBalance(wallet))
    }

    /**
     * Non-fatal exception used only for logging payout errors, with the API message embedded.
     */
    private class PayoutException(
        errorMessage: String,
        cause: Throwable
    ) : NonFatalException("Error occurred during submitting payout: $errorMessage", cause)
}
