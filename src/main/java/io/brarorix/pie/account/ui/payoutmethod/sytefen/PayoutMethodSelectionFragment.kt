/*
 * Shows the screen where the user picks or changes a refund payout method, draws it in Compose
 * from the view model's state, and turns the user's choices into navigation or view-model calls.
 * Each composition reads the current state and reports the matching screen to analytics once.
 * One-off events from the view model drive the progress flag, Stripe card navigation and errors.
 * The PayPal connect flow starts here, and on each start the fragment checks the deep-link store
 * for a PayPal auth code to pass to the view model.
 */
package io.brarorix.pie.account.ui.payoutmethod.sytefen

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.deeplink.DeepLink
import app.deeplink.DeepLinkStore
import app.deeplink.DeepLinkType
import app.refund.analytics.RefundMethodScreenTracker
import app.refund.analytics.CurrencySelectionTracker
import app.ui.base.BaseComposeFragment
import app.ui.base.BaseToolbarFragment
import app.ui2.navigateSafely
import payment.PaymentMethod as AvailablePayoutMethod
import io.brarorix.pie.core.ui.toolbar.PieToolbar
import mo.AddressStrings
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import paypal.PayPalConnectLauncher
import sytefen.components.PayoutMethodSelectionView

class PayoutMethodSelectionFragment : BaseComposeFragment() {

    // Remembers the last tracked screen so each screen is reported only once
    private var currentScreen: PayoutMethodScreen? = null

    /**
     * The grandparent fragment, taken only when it is a BaseToolbarFragment; otherwise null, and
     * the toolbar setup and back fallback do nothing.
     */
    private val host: BaseToolbarFragment? by lazy { parentFragment?.parentFragment as? BaseToolbarFragment }

    private val viewModel: PayoutMethodSelectionViewModel by viewModels()
    /**
     * Koin builds the launcher with this fragment as its parameter.
     */
    private val accountService: PayPalConnectLauncher by inject { parametersOf(this) }

    private val authRegistry: DeepLinkStore by inject()
    private val navigator: RefundMethodScreenTracker by inject()
    private val refundTracker: CurrencySelectionTracker by inject()

    /**
     * Runs again on every recomposition, so updateScreenState is called many times and relies on
     * currentScreen to avoid tracking duplicates.
     */
    override val content: @Composable () -> Unit = {
        val viewState by viewModel.viewState.collectAsStateWithLifecycle()

        updateScreenState(viewState.selectionState)

        PayoutMethodSelectionView(
            viewState = viewState,
            onAvailablePayoutMethodClick = ::onPayoutMethodClick,
            onPayoutMethodChangeClick = viewModel::onPayoutMethodChangeClick,
            onLiveChatButtonClick = { openIntercomChat() },
            onCurrencySelected = {
                refundTracker.trackCurrencySelected(it.code)
                viewModel.onCurrencySelected(it)
            },
            onCurrencySelectionScreenShown = { navigator.trackCurrencyScreen(PayoutMethodSelectionFragment::class.java) }
        )
    }

    /**
     * Stripe card navigation happens here, on a StripeConfiguration event, rather than in the
     * click handler.
     */
    override suspend fun collectEvents() {
        viewModel.events.collect { event ->
            when (event) {
                is PayoutMethodSelectionState.InProgress -> setHostFlag(event.inProgress)
                is PayoutMethodSelectionState.StripeConfiguration -> {
                    navigateSafely(
                        navController,
                        PayoutMethodSelectionActions.actionToCreditCardStripe(event.stripeConfig)
                    )
                }
                is PayoutMethodSelectionState.PayPalError -> handleError(customMessage = getString(AddressStrings.payoutMethodError))
                is PayoutMethodSelectionState.Error -> handleError(throwable = event.throwable)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including a return from the PayPal connect flow, so a pending auth
        // code is handled before the view model's normal start.
        authenticateOrFallback(onUnauthorized = { viewModel.onStart() })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()
    }

    /**
     * With no selected currency the fallback runs, since the auth code is sent together with a
     * currency code; a stored PayPal code is used only when has() reports one.
     */
    private fun authenticateOrFallback(onUnauthorized: () -> Unit) {
        val currency = viewModel.currentState.selectedCurrency
            ?: return onUnauthorized.invoke()

        if (authRegistry.has(DeepLinkType.PAYPAL_AUTH_ACCOUNT_CODE)) {
            (authRegistry.consume(DeepLinkType.PAYPAL_AUTH_ACCOUNT_CODE) as DeepLink.PaypalAuthAccountCode?)?.let { pendingDataEntry ->
                viewModel.onPayPalAuthCodeReceived(pendingDataEntry.authCode, currency.code)
            }
        } else {
            onUnauthorized.invoke()
        }
    }

    /**
     * The first screen of the host's own graph: back leaves the host, on the host's nav controller.
     */
    override fun canNavigateBack() = super.canNavigateBack() || host?.navigateBack() == true

    /**
     * Configures the host's shared toolbar; the back icon calls onBackPressed and any right action
     * is cleared.
     */
    private fun setupToolbar() = host?.getToolbar()?.apply {
        title = getString(AddressStrings.payoutMethodTitle)
        setLeftAction(
            PieToolbar.ToolbarAction.BackIcon(
                onTapAction = { onBackPressed() }
            )
        )
        setRightAction(PieToolbar.ToolbarAction.NoAction)
    }

    /**
     * Example: a PayoutMethodSelected state tracks the saved screen once, later recompositions in
     * that state track nothing, and a switch to any other state tracks the select screen once.
     */
    private fun updateScreenState(selectionState: PayoutMethodSelectionViewState.SelectionState) {
        when (selectionState) {
            is PayoutMethodSelectionViewState.SelectionState.PayoutMethodSelected -> {
                if (currentScreen != PayoutMethodScreen.REFUND_METHOD_SAVED_SCREEN) {
                    navigator.trackSavedScreen(PayoutMethodSelectionFragment::class.java)
                    currentScreen = PayoutMethodScreen.REFUND_METHOD_SAVED_SCREEN
                }
            }

            else -> {
                if (currentScreen != PayoutMethodScreen.REFUND_METHOD_SELECT_SCREEN) {
                    navigator.trackSelectScreen(PayoutMethodSelectionFragment::class.java)
                    currentScreen = PayoutMethodScreen.REFUND_METHOD_SELECT_SCREEN
                }
            }
        }
    }

    /**
     * With no selected currency the click is ignored.
     */
    private fun onPayoutMethodClick(payoutMethod: AvailablePayoutMethod) {
        val currency = viewModel.currentState.selectedCurrency
            ?: return
        val actions = when (payoutMethod) {
            AvailablePayoutMethod.BANK_ACCOUNT -> PayoutMethodSelectionActions.actionToBankAccount(currency)
            // No direct destination; the view model is told, and navigation follows on a later
            // event.
            AvailablePayoutMethod.STRIPE_CREDIT_CARD -> {
                viewModel.onAddCreditCardSelected()
                null
            }
            AvailablePayoutMethod.WECHAT -> PayoutMethodSelectionActions.wechat()
            // Opens PayPal connect; the resulting auth code is read from the deep-link store in
            // authenticateOrFallback on a later onStart.
            AvailablePayoutMethod.PAYPAL -> {
                navigator.trackPayPalScreen(PayoutMethodSelectionFragment::class.java)
                accountService.launchPayPalConnect("paypal_auth_account")
                null
            }
        }
        // Null means the branch already handed the click off to the view model or PayPal.
        if (actions != null) {
            navigateSafely(navController, actions)
        }
    }
}
