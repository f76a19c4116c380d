/*
 * Runs the eSIM purchase screen: it renders the Compose view from the view model's state and
 * starts a data plan order on every onStart. One-off events from viewModel.events decide what
 * happens next. Errors are reported to analytics and shown to the user. A credit card failure
 * opens a dialog and creates the order again as a retry. On success a new eSIM opens the install
 * screen, while a top-up shows a notification and pops back to the details screen. The grandparent
 * fragment is used both to hide the toolbar and to post that notification.
 */
package io.brarorix.pie.esim.ui.purchase

import esim.analytics.PurchaseActions
import esim.analytics.PurchaseErrorActions
import esim.analytics.ScreenViewActions
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import app.ui.base.BaseComposeFragment
import app.ui.base.BaseToolbarFragment
import app.dialog.GenericAnimatedDialog
import esim.R
import app.ui2.collectWithLifecycle
import app.ui2.hideKeyboard
import app.ui2.navigateSafely
import app.ui2.popBackStackToSafely
import io.brarorix.pie.common.domain.model.esim.ESimCard
import io.brarorix.pie.common.domain.model.esim.ESimDataPlanToPurchase
import io.brarorix.pie.core.ui.hover_notification.StringCallback
import org.koin.android.ext.android.inject
import app.esim.purchase.ESimPurchaseFragmentOldArgs as ESimPurchaseFragmentArgs
import esim.purchase.ESimPurchaseView

internal class ESimPurchaseFragment : BaseComposeFragment() {
    private val viewModel by viewModels<ESimPurchaseViewModel>()
    private val args by navArgs<ESimPurchaseFragmentArgs>()
    /**
     * Resolved lazily from the grandparent fragment; it is null when that fragment is not a
     * BaseToolbarFragment, and then hiding the toolbar and the notification are both skipped.
     */
    private val toolbarHost by lazy { parentFragment?.parentFragment as? BaseToolbarFragment }

    private val screenTracker by inject<ScreenViewActions>()
    private val purchaseTracker by inject<PurchaseActions>()
    private val loader by inject<PurchaseErrorActions>()

    /**
     * Non-null only when the same toolbar host also implements StringCallback.
     */
    private val hoverNotification by lazy { toolbarHost as? StringCallback }

    override val content: @Composable () -> Unit = {
        ESimPurchaseView(
            state = viewModel.viewState.collectAsStateWithLifecycle().value,
            dataPlanToPurchase = args.dataPlanToPurchase,
            onPurchaseClick = viewModel::onPurchaseButtonClicked,
            onBackClick = ::onBackPressed
        )
    }

    override suspend fun collectEvents() {
        // Each PurchaseState handled here is a one-off result; any kind not listed falls to else
        // and is ignored.
        viewModel.events.collectWithLifecycle(lifecycle) { state ->
            when (state) {
                is PurchaseState.GenericError -> {
                    // Reports the failure as an "other" error before the throwable is handled.
                    loader.onOtherError()
                    handleError(state.throwable)
                }

                is PurchaseState.CreditCardError -> showPurchaseError(state.message)
                is PurchaseState.ESimCardPurchased -> handleCardReady(state.eSimCard)

                else -> Unit
            }
        }
    }

    override fun onStart() {
        super.onStart()
        screenTracker.purchaseScreenViewed(ESimPurchaseFragment::class.java)
        // onStart runs each time the fragment becomes started again, for example after coming back
        // from the background, so both the screen-view event and the order request repeat then.
        viewModel.createDataPlanOrder(args.dataPlanToPurchase, args.eSimId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The back action comes from the Compose view's onBackClick, so the host toolbar can be
        // hidden.
        toolbarHost?.getToolbar()?.visibility = View.GONE
    }

    private fun updateLoader() {
        // paymentRequired picks the error kind: true reports onCreditCardError, false reports
        // onOtherError.
        val wasActivated = args.dataPlanToPurchase.dataPlan.paymentRequired

        if (wasActivated) {
            loader.onCreditCardError()
        } else {
            loader.onOtherError()
        }

    }

    /**
     * Used when no eSimId was passed, meaning a brand-new eSIM was bought.
     */
    private fun trackNewPurchase(purchase: ESimDataPlanToPurchase) {
        purchaseTracker.purchased(
            startDate = purchase.startDate,
            regionCode = purchase.dataPlan.regionCode,
            dataLimit = purchase.dataPlan.dataLimit,
            price = purchase.dataPlan.price
        )
    }

    /**
     * Used when an eSimId was passed, meaning data was added to an existing eSIM.
     */
    private fun trackExistingPurchase(purchase: ESimDataPlanToPurchase) {
        purchaseTracker.topUpPurchased(
            startDate = purchase.startDate,
            regionCode = purchase.dataPlan.regionCode,
            dataLimit = purchase.dataPlan.dataLimit,
            price = purchase.dataPlan.price
        )
    }

    private fun navigateToInstall(card: ESimCard) {
        // isNewESim keeps its default of true because this path only serves new eSIMs.
        ESimPurchaseNavigation.create(
            activationCode = card.lpaActivationCode,
            qrCode = card.qrCode
        )
            .let { navController.navigateSafely(it) }
    }

    private fun showPurchaseError(message: String?) {
        updateLoader()
        screenTracker.purchaseErrorScreenViewed(ESimPurchaseFragment::class.java)
        val wasActivated = args.dataPlanToPurchase.dataPlan.paymentRequired

        // Only paid plans get the card dialog and a retry; plans with no payment fall through to
        // the generic handleError.
        if (wasActivated) {

            view?.hideKeyboard()

            // When message is null, the localized fallback text is used.
            val errorMessage = message ?: getString(R.string.error_credit_card_purchase)

            GenericAnimatedDialog.DialogType.CreditCardError(errorMessage)
                .let { showDialog(it) }

            // Creates the order again, marked as a retry, so the user can try paying once more
            // after the dialog.
            viewModel.createDataPlanOrder(
                purchase = args.dataPlanToPurchase,
                eSimId = args.eSimId,
                calledFromRetry = true
            )

        } else {
            handleError()
        }
    }

    private fun handleCardReady(card: ESimCard) {
        val purchase = args.dataPlanToPurchase

        // A null eSimId means a new eSIM, which goes to install; otherwise it is a top-up, which
        // notifies the host and returns to eSimDetailsFragment.
        if (args.eSimId == null) {

            trackNewPurchase(purchase)
            navigateToInstall(card)

        } else {

            trackExistingPurchase(purchase)
            hoverNotification?.onResult(getString(R.string.top_up_purchased))
            navController.popBackStackToSafely(R.id.eSimDetailsFragment)
        }
    }
}
