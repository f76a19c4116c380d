/*
 * Backs the account screen: its use cases are resolved lazily through Koin, and each action runs
 * under a named launch. Logout and resend follow the same order: set loading, run the use case,
 * send a one-off event, then clear loading. A failure in any action goes to defaultErrorHandler.
 * onUserUpdated turns the current user into list items.
 */
package io.brarorix.pie.account.ui.account

import account.ui.AccountViewState
import androidx.lifecycle.SavedStateHandle
import app.account.User
import app.account.homeAddressProof
import app.account.passportProof
import app.core.ClearSessionUseCase
import app.core.DocumentRequirementCheck
import app.core.FetchUserUseCase
import app.core.LoggedInSupplier
import app.core.UserRefreshAction
import app.core.UserSupplier
import app.mvi.MviViewModel
import app.proof.Proof
import app.proof.ProofType
import org.koin.core.component.get

class AccountViewModel(
    savedStateHandle: SavedStateHandle,
) : MviViewModel<AccountViewState, AccountEvent>(savedStateHandle, AccountViewState()) {
    private val cachedUserSource by lazy { get<UserSupplier>() }
    private val userProvider by lazy { get<FetchUserUseCase>() }
    private val logoutAction by lazy { get<ClearSessionUseCase>() }
    private val verificationCheck by lazy { get<LoggedInSupplier>() }
    private val resendLinkAction by lazy { get<UserRefreshAction>() }
    private val documentChecker by lazy { get<DocumentRequirementCheck>() }

    /**
     * True only when the proof exists, isNew() holds and documentChecker approves its id for that
     * type; a null or non-new proof returns false without calling the checker.
     */
    private fun isDocumentVerified(proof: Proof?, type: ProofType): Boolean = when {
        proof == null -> false
        !proof.isNew() -> false
        else -> documentChecker(proof.id, type)
    }

    /**
     * The view counts as idle whenever no action has set inProgress.
     */
    override fun isIdle(viewState: AccountViewState): Boolean = !viewState.inProgress

    fun onLogoutClicked() = launch("logoutUserAction") {
        reduce { copyWithLoading() }
        logoutAction()
        // If logoutAction throws, this event is never sent and the error handler clears loading
        // instead.
        sendEvent(AccountEvent.LogoutSuccess)
        reduce { copyWithoutLoading() }
    }

    fun onResendVerificationLinkClicked() = launch("resendVerificationLinkAction") {
        reduce { copyWithLoading() }
        resendLinkAction()
        sendEvent(AccountEvent.EmailVerificationLinkResend)
        reduce { copyWithoutLoading() }
    }

    fun onUserUpdated() = launch("getUserAction") {
        // When this check returns false, the method stops and leaves the state unchanged.
        if (!verificationCheck()) return@launch

        // The cached user is used first; the fetch runs only when the supplier returns null.
        val user = cachedUserSource() ?: userProvider()
        val accountItems = buildItems(
            user,
            isAddressDraftDataAvailable = isDocumentVerified(user.homeAddressProof(), ProofType.USER_HOME_ADDRESS),
            isPassportDraftDataAvailable = isDocumentVerified(user.passportProof(), ProofType.USER_PASSPORT),
        )
        reduce { copyWithItems(user, accountItems) }
    }

    override suspend fun defaultErrorHandler(
        e: Throwable,
        reduce: suspend (AccountViewState.() -> AccountViewState) -> Unit,
    ) {
        sendEvent(AccountEvent.GenericError(e))
        // This clears the loading flag set by the failed action, so isIdle is true again.
        reduce { copyWithoutLoading() }
    }
}
