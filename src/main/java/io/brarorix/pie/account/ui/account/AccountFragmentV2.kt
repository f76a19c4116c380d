/*
 * Shows the account screen as a Compose fragment that draws the view model's state and handles the
 * screen's clicks. Each click calls a paymentService or sessionManager method first, then the
 * matching accountRepository or view model action. Changes from userRepository's flow are passed
 * to the view model without their values. One-off effects from the view model become messages,
 * navigation to settings, or a profile refresh.
 */
package io.brarorix.pie.account.ui.account

import account.AccountRepository
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.ui.base.BaseComposeFragment
import base.navigate
import base.showMessage
import app.ui2.collectWithLifecycle
import com.google.android.material.transition.MaterialFadeThrough
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import navigation.Destination
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import payment.PaymentService
import profile.ProfileService
import screen.AccountScreen
import session.SessionManager
import user.UserRepository

class AccountFragmentV2 : BaseComposeFragment() {
    private val viewModel: AccountViewModel by viewModels()
    private val profileService: ProfileService by inject()
    private val paymentService: PaymentService by inject()
    private val sessionManager: SessionManager by inject()
    /**
     * Koin is given this fragment as a parameter when the repository is resolved, which happens
     * lazily on first use in a click handler.
     */
    private val accountRepository: AccountRepository by inject { parametersOf(this) }
    private val userRepository: UserRepository by inject()

    /**
     * State is collected with the lifecycle, so collection pauses while the fragment is below
     * STARTED. Each callback calls paymentService before the view model or repository action.
     */
    override val content: @Composable () -> Unit = {
        val state by viewModel.uiState.collectAsStateWithLifecycle()
        AccountScreen(
            state = state,
            onRetry = {
                paymentService.trackRetry()
                viewModel.retry()
            },
            onItemClick = ::navigateToItem,
            onPrivacyClick = {
                paymentService.trackPrivacyClick()
                accountRepository.openPrivacy()
            },
            onDeleteClick = {
                paymentService.trackDeleteAccountClick()
                accountRepository.openDeleteAccount()
            },
            onLogoutClick = ::showLogoutDialog,
        )
    }

    private fun navigateToItem(item: AccountItem.SelectableItem) {
        when (item) {
            is AccountItem.SelectableItem.Profile -> {
                paymentService.trackProfileClick()
                accountRepository.openProfile()
            }
            is AccountItem.SelectableItem.WebPage -> {
                paymentService.trackWebPageClick()
                accountRepository.openWebPage(item.url)
            }
            is AccountItem.SelectableItem.Notifications -> {
                paymentService.trackNotificationsClick()
                accountRepository.openNotifications()
            }
            is AccountItem.SelectableItem.Support -> {
                paymentService.trackSupportClick()
                accountRepository.openSupport()
            }
            is AccountItem.SelectableItem.Session -> {
                // Session is the only branch that calls sessionManager rather than paymentService.
                sessionManager.onSessionItemSelected()
                accountRepository.openSession()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Started here because viewLifecycleOwner exists only once the view does, so a recreated
        // view starts a new collection.
        observeUserData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so both transitions are in place before the fragment is shown.
        enterTransition = MaterialFadeThrough()
        exitTransition = MaterialFadeThrough()
    }

    private fun observeUserData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // flowOn moves the upstream work to the IO dispatcher while the collector stays in
            // lifecycleScope. Each emission only signals a change, and its value is ignored.
            userRepository.invoke()
                .flowOn(Dispatchers.IO)
                .collectWithLifecycle(viewLifecycleOwner.lifecycle) { viewModel.onUserDataChanged() }
        }
    }

    /**
     * Reached only through the OpenSettings effect.
     */
    private fun navigateToSettings() = navigate(Destination.Modal.Settings)

    /**
     * Logout runs only after the modal's confirm, with the paymentService call made first.
     */
    private fun showLogoutDialog() = navigate(
        Destination.Modal.Logout,
        onConfirm = {
            paymentService.trackLogout()
            viewModel.logout()
        },
    )

    override suspend fun collectEffects() {
        // Bound to the fragment's lifecycle rather than the view's, unlike the user data
        // collection.
        viewModel.effects.collectWithLifecycle(lifecycle) { effect ->
            when (effect) {
                is AccountEffect.ShowMessage -> showMessage(effect.message)
                AccountEffect.OpenSettings -> navigateToSettings()
                AccountEffect.RefreshProfile -> profileService.refresh()
            }
        }
    }
}
