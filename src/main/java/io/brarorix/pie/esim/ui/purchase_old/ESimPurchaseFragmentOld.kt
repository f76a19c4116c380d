/*
 * Runs the screen for buying an eSIM data plan. Each time the fragment starts, it asks the view
 * model to create an order from the navigation arguments. Two view model flows drive the UI: the
 * view state only toggles the host's progress flag, and the purchase state leads to the card
 * screen, a return to the top-up destination, error handling, or a 3-D Secure WebView. The
 * WebView's session token or error goes back to the view model, and the purchase button hands it a
 * lambda that reads the card form.
 */
package io.brarorix.pie.esim.ui.purchase_old

import esim.analytics.PurchaseActions
import esim.analytics.PurchaseErrorActions
import esim.analytics.ScreenViewActions
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.ui.base.BaseToolbarFragment
import app.ui.base.LayoutFragment
import base.handleError
import base.showAnimatedDialog
import app.dialog.GenericAnimatedDialog
import ext.collectWithLifecycle
import ext.hideKeyboard
import ext.navigateSafely
import ext.popBackStackSafely
import ext.popBackStackToSafely
import io.brarorix.pie.common.domain.model.esim.ESimCard
import io.brarorix.pie.common.domain.model.esim.ESimDataPlanToPurchase
import io.brarorix.pie.core.ui.hover_notification.StringCallback
import io.brarorix.pie.core.ui.toolbar.PieToolbar
import io.brarorix.pie.esim.R
import io.brarorix.pie.esim.databinding.FragmentEsimPurchaseBinding
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import app.esim.purchase.ESimPurchaseFragmentArgs
import app.esim.purchase.ESimPurchaseViewState
import viewbinding.viewBinding

class ESimPurchaseFragmentOld : LayoutFragment(R.layout.fragment_esim_purchase) {
	private val binding by viewBinding<FragmentEsimPurchaseBinding>()

	/**
	 * Grandparent fragment, or null when it isn't a BaseToolbarFragment; toolbar setup and the
	 * success notification are then skipped without error.
	 */
	private val parentHost by lazy { parentFragment?.parentFragment as? BaseToolbarFragment }
	private val args by navArgs<ESimPurchaseFragmentArgs>()
	private val viewModel by viewModels<ESimPurchaseViewModelOld>()
	private val eventTracker by inject<ScreenViewActions>()
	private val purchaseTracker by inject<PurchaseActions>()
	private val purchaseErrorTracker by inject<PurchaseErrorActions>()
	/**
	 * Non-null only when the same host also implements StringCallback.
	 */
	private val hoverNotification by lazy { parentHost as? StringCallback }

	override fun onStart() {
		super.onStart()
		eventTracker.purchaseScreenViewed(ESimPurchaseFragmentOld::class.java)
		// Because this runs in onStart and not once, order creation is requested again whenever
		// the fragment comes back after being stopped.
		viewModel.createDataPlanOrder(
			dataPlanToPurchase = args.dataPlanToPurchase,
			eSimId = args.eSimId
		)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		setupToolbar()
		bindPurchaseInfo()
		bindCardForm()
		bindPurchaseButton()
		setupWebView()
		observeViewStateAndSideEffect()
	}

	override fun onBackPressed() {
		// WebView is opened to verify credit card details
		if (binding.creditCard3DSecureWebView.isVisible) {
			// Back first dismisses the verification page; only a second back leaves the screen.
			binding.creditCard3DSecureWebView.close()
		} else {
			navController.popBackStackSafely()
		}
	}

	private fun setupWebView() {
		// Connects the 3-D Secure page back to the view model, which receives the token or the
		// message error.
		binding.creditCard3DSecureWebView.setSessionCallbacks(
			onSessionTokenReceived = { viewModel.onSessionTokenReceived(it) },
			onMessageError = viewModel::onSessionTokenError
		)
	}

	private fun bindCardForm() {
		with(binding) {
			val dataPlan = args.dataPlanToPurchase.dataPlan

			// For free plans the form stays hidden, and no validity listener ties the purchase
			// button to it.
			creditCardFormView.isVisible = dataPlan.paymentRequired

			if (dataPlan.paymentRequired) {
				creditCardFormView.setOnValidityChanged { isFormValid ->
					purchaseButton.isEnabled = isFormValid
				}
				creditCardFormView.refresh()
			}
		}
	}

	private fun bindPurchaseButton() {
		with(binding) {
			purchaseButton.setOnClickListener {
				// A lambda rather than the data itself, so the form is read only when and if the
				// view model invokes it.
				viewModel.onPurchaseButtonClicked { creditCardFormView.getCreditCardData() }
			}
		}
	}

	private fun bindPurchaseInfo() {
		binding.purchaseInfoView.bind(args.dataPlanToPurchase)
	}

	private fun setupToolbar() = parentHost?.toolbar?.apply {
		isVisible = true
		setTitle(text = getString(R.string.esim_purchase_toolbar_title))
		setLeftAction(action = PieToolbar.ToolbarAction.BackIcon(onPressed = ::onBackPressed))
		setRightAction(action = PieToolbar.ToolbarAction.NoAction)
	}

	private fun updateLoadingState() {
		// Sends a credit-card error event for paid plans and a generic error event otherwise.
		when (args.dataPlanToPurchase.dataPlan.paymentRequired) {
			true -> purchaseErrorTracker.onCreditCardError()
			else -> purchaseErrorTracker.onOtherError()
		}
	}

	private fun logPurchaseEvent(purchase: ESimDataPlanToPurchase) {
		purchaseTracker.purchased(
			dateAndTimeISO = purchase.startDate,
			regionCode = purchase.dataPlan.regionCode,
			dataInMb = purchase.dataPlan.dataLimit,
			price = purchase.dataPlan.price,
		)
	}

	private fun logPurchaseError(purchase: ESimDataPlanToPurchase) {
		// Reports through topUpPurchased, with the same fields that logPurchaseEvent sends.
		purchaseTracker.topUpPurchased(
			dateAndTimeISO = purchase.startDate,
			regionCode = purchase.dataPlan.regionCode,
			dataInMb = purchase.dataPlan.dataLimit,
			price = purchase.dataPlan.price
		)
	}

	private fun navigateToCard(card: ESimCard) {
		// The card screen is keyed by the LPA activation code and also receives the QR code.
		val action = ESimPurchaseFragmentOldDirections.toESimCard(
			cardIdentifier = card.lpaActivationCode,
			qrCode = card.qrCode
		)

		navController.navigateSafely(action)
	}

	/**
	 * Both collectors run in the view lifecycle's scope, so they end when the view is destroyed
	 * and not when the fragment is.
	 */
	private fun observeViewStateAndSideEffect() = with(viewLifecycleOwner) {
		lifecycleScope.launch {
			viewModel.viewStateFlow.collectWithLifecycle(lifecycle) { showSideEffectMessage(it) }
		}

		lifecycleScope.launch {
			viewModel.purchaseStateFlow.collectWithLifecycle(lifecycle) { handleState(it) }
		}
	}

	private fun handleState(purchaseState: PurchaseState) {
		// CreditCardError goes to handlePurchaseSuccess, and each error branch logs its tracker
		// event before handleError.
		when (purchaseState) {
			is PurchaseState.CreditCardError -> handlePurchaseSuccess()
			is PurchaseState.ESimCardPurchases -> handleCardResult(purchaseState.eSimCard)
			is PurchaseState.NetworkError2 -> {
				purchaseErrorTracker.onNetworkError()
				handleError(purchaseState.throwable)
			}
			is PurchaseState.GenericError -> {
				purchaseErrorTracker.onOtherError()
				handleError(purchaseState.throwable)
			}
			is PurchaseState.RedirectLink -> {
				binding.creditCard3DSecureWebView.loadRedirectLink(purchaseState.redirectLink) // Show WebView with credit card verification form
			}
		}
	}

	private fun handlePurchaseSuccess() {
		// For a paid plan this records a credit-card error, then shows the error dialog and sends
		// a new order request with verifyOnly set to true. A free plan falls back to handleError
		// with no throwable.
		updateLoadingState()
		eventTracker.purchaseErrorScreenViewed(ESimPurchaseFragmentOld::class.java)

		if (args.dataPlanToPurchase.dataPlan.paymentRequired) {
			view?.let { hideKeyboard(it) }

			showAnimatedDialog(
				type = GenericAnimatedDialog.DialogType.CreditCardError(
					message = getString(R.string.purchase_credit_card_error_generic)
				)
			)

			viewModel.createDataPlanOrder(
				dataPlanToPurchase = args.dataPlanToPurchase,
				eSimId = args.eSimId,
				verifyOnly = true
			)
		} else {
			handleError()
		}
	}

	private fun handleCardResult(card: ESimCard) {
		// A null eSimId means a new eSIM, which is logged as a purchase and opens the card screen.
		// Otherwise it is a top-up: the host is notified and the back stack pops to
		// topUpReturnDestination.
		when (args.eSimId == null) {
			true -> {
				logPurchaseEvent(args.dataPlanToPurchase)
				navigateToCard(card)
			}
			else -> {
				// Top up flow
				logPurchaseError(args.dataPlanToPurchase)
				hoverNotification?.onResult(
					message = getString(R.string.esim_top_up_success_message)
				)
				navController.popBackStackToSafely(R.id.topUpReturnDestination)
			}
		}
	}

	private fun showSideEffectMessage(state: ESimPurchaseViewState) {
		// Only inProgress from the view state is used, and it is passed straight to the host flag.
		setHostFlag(state.inProgress)
	}
}
