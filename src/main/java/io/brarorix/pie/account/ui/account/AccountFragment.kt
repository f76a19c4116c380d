/*
 * Shows the account screen in Compose from the view model's state and routes the user's actions.
 * Row clicks open a destination through router or session and then call tracker2. The resend-email
 * and logout actions call the router first and then tell the view model. One-shot view model
 * events show a notice, handle an error or show an info dialog. Once the view exists, each value
 * from the navigator flow tells the view model the user was updated.
 */
package io.brarorix.pie.account.ui.account

import android.os.Bundle
import android.view.View

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope

import esim.analytics.FeatureOpenActions

import app.ui.base.BaseComposeFragment

import app.account.items.AccountView

import app.dialog.GenericAnimatedDialog.DialogType

import app.ui2.collectWithLifecycle

import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

import kotlinx.coroutines.Dispatchers

import com.google.android.material.transition.MaterialFadeThrough

import notification.Notifier

import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

import account.ui.AccountViewListener

import app.analytics.interactions.AccountScreenActions

import app.core.CategoriesSupplier

class AccountFragment : BaseComposeFragment() {

    private val viewModel by viewModels<AccountViewModel>()
    private val notifier by inject<Notifier>()
    private val router by inject<AccountScreenActions>()
    private val session by inject<FeatureOpenActions>()
    /**
     * Koin builds this lazily on first use, passing this fragment as its parameter.
     */
    private val tracker2 by inject<AccountViewListener> { parametersOf(this@AccountFragment) }
    private val navigator by inject<CategoriesSupplier>()

    /**
     * Collection pauses while the lifecycle is below STARTED, so the screen redraws only when
     * visible.
     */
    override val content: @Composable () -> Unit = {
        val state by viewModel.viewState.collectAsStateWithLifecycle()

        AccountView(
            viewState = state,
            onResendEmailConfirmationClick = {
                router.resendVerificationEmail()
                viewModel.onResendVerificationLinkClicked()
            },
            onItemClick = ::navigateToItem,
            onLogOutClick = ::showLogoutDialog
        )
    }

    private fun navigateToItem(item: AccountItem.StatefulItem) {
        // Each branch opens the destination first and then calls tracker2. Only Passport2 passes
        // data, its passportId.
        when (item) {
            is AccountItem.StatefulItem.Address -> {
                router.openAddress()
                tracker2.onBack()
            }

            is AccountItem.StatefulItem.PayoutMethod2 -> {
                router.openWithdrawalMethod()
                tracker2.onLogout()
            }

            is AccountItem.StatefulItem.Passport2 -> {
                router.openPassport()
                tracker2.showError(item.passportId)
            }

            is AccountItem.StatefulItem.AlreVex -> {
                router.openAlreVexCreditCard()
                tracker2.onRefresh()
            }

            is AccountItem.StatefulItem.ESim -> {
                session.openFromAccountScreen()
                tracker2.onRetry()
            }
        }
    }

    private fun observeUserData() {
        // This runs in the view's lifecycle scope, so it is cancelled when the view is destroyed.
        // flowOn moves only the upstream flow to IO, and each emitted value is ignored.
        viewLifecycleOwner.lifecycleScope.launch {
            navigator().flowOn(Dispatchers.IO).collectWithLifecycle(viewLifecycleOwner.lifecycle) {
                viewModel.onUserUpdated()
            }
        }
    }

    /**
     * This only shows an Info dialog and is reached from the EmailVerificationLinkResend event.
     */
    private fun navigateToDestination() = showDialog(DialogType.Info)

    private fun showLogoutDialog() = showDialog(DialogType.Confirm, {
        router.logout()
        viewModel.onLogoutClicked()
    })

    /**
     * Events are collected against the fragment lifecycle, not the view lifecycle.
     */
    override suspend fun collectEvents() {
        viewModel.events.collectWithLifecycle(lifecycle) {
            when (it) {
                AccountEvent.LogoutSuccess -> notifier.showNotice()
                is AccountEvent.GenericError -> handleError(it.throwable)
                AccountEvent.EmailVerificationLinkResend -> navigateToDestination()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enterTransition = MaterialFadeThrough()
        exitTransition = MaterialFadeThrough()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This runs on every view creation, so a recreated view starts a fresh collection.
        observeUserData()
    }
}
