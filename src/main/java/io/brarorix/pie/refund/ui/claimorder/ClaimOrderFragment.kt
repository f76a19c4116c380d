/*
 * Claims an order and routes the user by outcome. onStart subscribes render to the view model's
 * state, then submits a claim for the navigation order id with duplicates allowed. Each state sets
 * the loading flags, then may navigate to the refund request for a returned order, or open a claim
 * error screen, or show a generic error dialog that goes back on dismiss, or reveal a confirmation
 * panel whose button submits again without duplicates.
 */
package io.brarorix.pie.refund.ui.claimorder

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.lifecycle.ActionLifecycleObserver
import app.lifecycle.addTo
import app.ui.BindingMode
import app.ui.ViewBindingFromView
import app.ui.ViewBindingInflater
import app.ui.ViewBindingCreator
import app.ui.base.LayoutFragment
import app.ui2.navigateSafely
import app.viewbinding.ViewBindingProperty
import claimorder.ClaimOrderArgs
import claimorder.ClaimOrderViewModel
import claimorder.ClaimOrderViewState
import claims.analytics.ClaimOrderConfirmationEvents
import io.brarorix.pie.common.domain.model.order.ClaimOrderResult
import io.brarorix.pie.refund.R
import io.brarorix.pie.refund.databinding.FragmentClaimOrderBinding
import io.brarorix.pie.refund.model.ConfirmOrderData
import io.brarorix.pie.refund.model.OrderClaimMethod
import io.brarorix.pie.refund.ui.requestrefund.toExistingRefundNavArgs
import order.Order
import org.koin.android.ext.android.inject

internal class ClaimOrderFragment :
    LayoutFragment(R.layout.fragment_claim_order) {

    /**
     * Main-looper handler, used only to defer clearing the binding to a later pass of the main
     * loop.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * The constant BIND selects the first branch, so the binding wraps the fragment's existing
     * root from requireView and is valid only once the view has been created.
     */
    private val bindingCreator: ViewBindingCreator<Fragment, FragmentClaimOrderBinding> =
        when (BindingMode.BIND) {
            BindingMode.BIND -> ViewBindingFromView(FragmentClaimOrderBinding::class) {
                it.requireView()
            }
            BindingMode.INFLATE -> ViewBindingInflater(FragmentClaimOrderBinding::class) {
                it.layoutInflater
            }
        }

    private val bindingDelegate: ViewBindingProperty<Fragment, FragmentClaimOrderBinding> =
        ViewBindingProperty(bindingCreator) { property ->
            viewLifecycleOwner.lifecycle.addObserver(
                ActionLifecycleObserver {
                    // Posting rather than clearing inline lets code still running in the current
                    // lifecycle callback keep using binding until it returns.
                    handler.post {
                        property.clearBinding()
                    }
                }
            )
        }

    private val binding by bindingDelegate

    private val navigationArgs: ClaimOrderArgs by navArgs()

    private val viewModel: ClaimOrderViewModel by viewModels()

    private val analytics: ClaimOrderConfirmationEvents by inject()

    /**
     * Compared by reference in render, so an equal but distinct Order instance still triggers
     * navigation.
     */
    private var navigatedOrder: Order? = null

    private fun setupViews() {
        binding.cancelButton.setOnClickListener {
            analytics.cancel()
            onBackPressed()
        }
        // Content stays hidden until a confirm event arrives in showConfirmOrder.
        binding.content.visibility = View.GONE
    }

    private fun navigateToClaimOrderError(error: ClaimOrderResult.ClaimOrderError) {
        navController.navigateSafely(
            ClaimOrderActions.toClaimOrderError(error)
        )
    }

    private fun showConfirmOrder(data: ConfirmOrderData) {
        analytics.trackScreen(ClaimOrderFragment::class.java)
        binding.content.visibility = View.VISIBLE
        binding.info.text = getString(R.string.refund_confirm_order_info, data.propertyName)
        binding.createClaimButton.setOnClickListener {
            analytics.startNewClaim()
            // The button submit passes allowDuplicate = false, while the automatic submit in
            // onStart passes true.
            viewModel.submitClaim(data.propertyId, data.claimMethod, allowDuplicate = false)
        }
    }

    private fun showError(error: Throwable) {
        handleError(
            throwable = error,
            customMessage = getString(R.string.error_generic),
            onDismiss = {
                onBackPressed()
            }
        )
    }

    private fun navigateToRequestRefund(order: Order) {
        val args = order.toExistingRefundNavArgs()
        navController.navigateSafely(
            ClaimOrderActions.toRequestRefund(args, shouldStartLinearFlow = true)
        )
    }

    private fun render(viewState: ClaimOrderViewState): Unit? {
        // Both buttons are disabled while loading, so a second submit or cancel cannot be started
        // mid-request.
        setHostFlag(viewState.isLoading)
        binding.createClaimButton.isEnabled = !viewState.isLoading
        binding.cancelButton.isEnabled = !viewState.isLoading
        // Unlike the events below, order is not wrapped in handleIfNotConsumed, so the order last
        // navigated to is remembered and a render with that same order does not navigate again.
        viewState.order?.takeIf { it !== navigatedOrder }?.let {
            navigatedOrder = it
            navigateToRequestRefund(it)
        }
        viewState.claimOrderErrorEvent?.handleIfNotConsumed(::navigateToClaimOrderError)
        viewState.errorEvent?.handleIfNotConsumed(::showError)
        // The result is null when there is no confirm event.
        return viewState.confirmOrderEvent?.handleIfNotConsumed(::showConfirmOrder)
    }

    override fun onStart() {
        super.onStart()
        // Subscribing before the submit below lets render see the states that the submit produces.
        viewModel.observeState(::render).addTo(lifecycleObserver)
        // This runs on every onStart, so returning to a stopped fragment submits the deep-link
        // claim again.
        viewModel.submitClaim(navigationArgs.orderId, OrderClaimMethod.DEEP_LINK, allowDuplicate = true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupViews runs after super so that requireView, used by the binding, already has a
        // view.
        setupViews()
    }
}
