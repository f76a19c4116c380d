package io.brarorix.pie.account.ui.account

import android.os.Bundle
import android.view.View

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope

import auth.SessionManager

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

import profile.ProfileTracker

import routing.AccountRouter

import usecase.ObserveUserDataUseCase

class AccountFragment : BaseComposeFragment() {

    private val viewModel by viewModels<AccountViewModel>()
    private val notifier by inject<Notifier>()
    private val router by inject<AccountRouter>()
    private val session by inject<SessionManager>()
    /**
     * The tracker is created lazily with this fragment as its parameter, so it is tied to this
     * instance.
     */
    private val tracker2 by inject<ProfileTracker> { parametersOf(this@AccountFragment) }
    private val navigator by inject<ObserveUserDataUseCase>()

    override val content: @Composable () -> Unit = {
        val state by viewModel.uiState.collectAsStateWithLifecycle()

        AccountView(
            state = state,
            onLogout = {
                router.onLogoutClick()
                viewModel.onLogoutClick()
            },
            onNavigateToItem = ::navigateToItem,
            onShowLogoutDialog = ::showLogoutDialog
        )
    }

    private fun navigateToItem(item: AccountItem.SelectableItem) {
        when (item) {
            is AccountItem.SelectableItem.Notifications -> {
                router.openNotifications()
                tracker2.trackNotifications()
            }

            is AccountItem.SelectableItem.Profile -> {
                router.openProfile()
                tracker2.trackProfile()
            }

            is AccountItem.SelectableItem.Document -> {
                router.openDocument()
                tracker2.trackDocument(item.link)
            }

            is AccountItem.SelectableItem.Security -> {
                router.openSecurity()
                tracker2.trackSecurity()
            }

            is AccountItem.SelectableItem.Support -> {
                // Support goes through the session rather than the router.
                session.openSupport()
                tracker2.trackSupport()
            }
        }
    }

    private fun observeUserData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Runs in the view lifecycle's scope, so collection stops when the view is destroyed
            // and restarts with a new view. The emitted value is ignored; every emission just
            // triggers onUserDataChanged.
            navigator().flowOn(Dispatchers.IO).collectWithLifecycle(viewLifecycleOwner.lifecycle) {
                viewModel.onUserDataChanged()
            }
        }
    }

    private fun navigateToDestination() = showDialog(DialogType.Alert.Information)

    /**
     * Logout only runs from the dialog's confirm callback, with the router notified before the
     * view model.
     */
    private fun showLogoutDialog() = showDialog(DialogType.Alert.Logout, {
        router.onLogoutConfirm()
        viewModel.logout()
    })

    override suspend fun observeEvents() {
        // Uses the fragment's lifecycle, not the view's, unlike observeUserData.
        viewModel.events.collectWithLifecycle(lifecycle) {
            when (it) {
                AccountEvent.ShowNotice -> notifier.showNotice()
                is AccountEvent.ShowError -> showError(it.message)
                AccountEvent.ShowInformationDialog -> navigateToDestination()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set in onCreate so both transitions are in place before the fragment is shown.
        enterTransition = MaterialFadeThrough()
        exitTransition = MaterialFadeThrough()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run here rather than in onCreate, because viewLifecycleOwner throws before a view
        // exists.
        observeUserData()
    }
}
