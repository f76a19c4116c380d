package io.brarorix.pie.account.ui.account

import account.ui.AccountViewState
import androidx.lifecycle.SavedStateHandle
import app.account.User
import account.findProof
import app.core.ClearSessionUseCase
import app.core.DocumentRequirementCheck
import app.core.FetchUserUseCase
import core.IsSignedInUserUseCase
import app.core.UserRefreshAction
import app.core.UserSupplier
import app.mvi.MviViewModel
import app.proof.Proof
import app.proof.ProofType
import org.koin.core.component.get

class AccountViewModel(
    savedStateHandle: SavedStateHandle,
) : MviViewModel<AccountViewState>(savedStateHandle, AccountViewState()) {
    private val cachedUserSource by lazy { get<UserSupplier>() }
    private val userProvider by lazy { get<FetchUserUseCase>() }
    private val logoutAction by lazy { get<ClearSessionUseCase>() }
    private val verificationCheck by lazy { get<IsSignedInUserUseCase>() }
    private val resendLinkAction by lazy { get<UserRefreshAction>() }
    private val documentChecker by lazy { get<DocumentRequirementCheck>() }

    /**
     * Only a proof that is present and still new is passed to documentChecker; a missing or
     * non-new proof counts as not verified.
     */
    private fun isDocumentVerified(proof: Proof?, type: ProofType): Boolean = when {
        proof == null -> false
        !proof.isNew -> false
        else -> documentChecker(proof.id, type)
    }

    override fun isActionAllowed(viewState: AccountViewState): Boolean = !viewState.isLoading

    fun onLogoutClicked() = runAction("logoutUserAction") {
        reduce { setLoading() }
        logoutAction()
        emitEvent(AccountEvent.LogoutSuccess)
        reduce { clearLoading() }
    }

    fun onResendVerificationLinkClicked() = runAction("resendVerificationLinkAction") {
        reduce { setLoading() }
        resendLinkAction()
        emitEvent(AccountEvent.EmailVerificationLinkResend)
        reduce { clearLoading() }
    }

    fun onUserUpdated() = runAction("getUserAction") {
        // Leaves the view state unchanged when the check fails.
        if (!verificationCheck()) return@runAction

        // Uses the cached user and fetches only when the cache returns null.
        val user = cachedUserSource() ?: userProvider()
        val accountItems = user.createItems(
            isHomeVerified = isDocumentVerified(user.findProof(), ProofType.USER_HOME_ADDRESS),
            isPassportVerified = isDocumentVerified(user.findProof(), ProofType.USER_PASSPORT),
        )
        reduce { updateItems(user, accountItems) }
    }

    override suspend fun defaultErrorHandler(
        e: Throwable,
        reduce: suspend (AccountViewState.() -> AccountViewState) -> Unit,
    ) {
        emitEvent(AccountEvent.GenericError(e))
        // Clears the loading flag on failure; otherwise a failed logout or resend would leave
        // isLoading set and isActionAllowed would stay false.
        reduce { clearLoading() }
    }
}
