/*
 * Shows the refund screen: a header with the wallet balance and refund actions, and a list of
 * orders. Screen state comes from RefundViewModel, observed from onStart and drawn by render.
 * While the view exists, each emission of the two injected flows asks the view model to refresh
 * orders or refunds. Clicks are reported to analytics and forwarded to RefundActions, which Koin
 * builds with this fragment as its parameter.
 */
package io.brarorix.pie.refund.ui.refund

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.analytics.interactions.RefundScreenActions
import app.core.CategoriesSupplier
import app.core.FlowSupplier
import app.lifecycle.addTo
import app.refund.analytics.LedgerScreenTracker
import app.ui.BindingMode
import app.ui.base.LayoutFragment
import viewbinding.viewBinding
import app.ui2.collectWithLifecycle
import io.brarorix.pie.common.domain.model.payout.PayoutMethod
import io.brarorix.pie.refund.R
import io.brarorix.pie.refund.databinding.FragmentRefundBinding
import io.brarorix.pie.refund.ui.requestrefund.toExistingRefundNavArgs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import order.toOrderItem
import orderlist.OrdersAdapter
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import com.google.android.material.transition.MaterialFadeThrough

class RefundFragment : LayoutFragment(R.layout.fragment_refund) {
    private val binding by viewBinding<FragmentRefundBinding>(BindingMode.BIND)
    private val viewModel by viewModels<RefundViewModel>()
    private val analytics: RefundScreenActions by inject()

    private val refundActions: RefundActions by inject { parametersOf(this) }

    /**
     * Created with the fragment, so it outlives each view. A click passes the order id to
     * navigateToOrder.
     */
    private val ordersAdapter = OrdersAdapter(::navigateToOrder)
    private val routes: FlowSupplier by inject()
    private val navigator: CategoriesSupplier by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enterTransition = MaterialFadeThrough()
        exitTransition = MaterialFadeThrough()
    }

    override fun onStart() {
        super.onStart()
        // The tracker is resolved and called on every onStart, so each return to the screen is
        // recorded again.
        get<LedgerScreenTracker>().trackRefundsHomeScreen(RefundFragment::class.java)
        // Each emitted state goes to render, and the subscription is added to lifecycleObserver.
        viewModel.observeState(::render).addTo(lifecycleObserver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindRefundHeader()
        setupNewRefundButton()
        setupOrdersList()
        observeData()
    }

    private fun setupOrdersList() {
        with(binding.ordersList) {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = ordersAdapter
            // Change animations are turned off below, so items updated by submitList rebind in
            // place without a cross-fade.
            setHasFixedSize(false)
            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        }
    }

    private fun setupNewRefundButton() {
        binding.newRefundButton.setOnClickListener(::onNewRefundClicked)
    }

    private fun onNewRefundClicked(view: View) {
        analytics.openRequestRefund()
        refundActions.openNewRefund()
    }

    private fun bindRefundHeader() {
        with(binding.refundHeader) {
            onRefundHistoryClicked = { refundActions.openRefundHistory() }
            onIntercomChatClicked = { openIntercomChat() }
            onAddRefundMethodClicked = { refundActions.addRefundMethod() }
            onDonateClicked = { refundActions.openDonate() }
        }
    }

    private fun navigateToOrder(orderId: String) {
        // The id is matched against the current state's orders. If no order matches, the click
        // does nothing and no analytics event is sent.
        viewModel.state.orders.find { it.id == orderId }?.let {
            analytics.openOrder()
            refundActions.openExistingRefund(it.toExistingRefundNavArgs())
        }
    }

    private fun observeData() {
        // Both collectors are children of the view lifecycle scope, so they are cancelled when the
        // view is destroyed. flowOn(Dispatchers.IO) moves only the upstream emission to IO; the
        // refresh calls run in the collecting context.
        viewLifecycleOwner.lifecycleScope.launch {
            launch {
                routes().flowOn(Dispatchers.IO)
                    .collectWithLifecycle(
                        lifecycle = viewLifecycleOwner.lifecycle,
                        flowCollector = { viewModel.refreshOrders() }
                    )
            }
            launch {
                navigator().flowOn(Dispatchers.IO)
                    .collectWithLifecycle(
                        lifecycle = viewLifecycleOwner.lifecycle,
                        flowCollector = { viewModel.refreshRefunds() }
                    )
            }
        }
    }

    /**
     * Returns null when there is no error event; otherwise it returns the result of
     * handleIfNotConsumed.
     */
    private fun render(state: RefundViewState): Unit? {
        // The header is redrawn only for a user event that has not been consumed yet. For example,
        // a balanceFloat of 0f gives canWithdraw = false.
        state.userEvent?.handleIfNotConsumed { user ->
            binding.refundHeader.showBalance(
                formattedBalance = user.pieWallet.formattedBalance,
                currency = user.pieWallet.currency.orEmpty(),
                canWithdraw = user.pieWallet.balanceFloat > 0f,
                hasRefundMethod = user.payableAccount != null
            )
            // Each new user replaces the listener, which captures that user. If there is no
            // payable account or payout method, a withdraw click does nothing.
            binding.refundHeader.onWithdrawRefundClicked = {
                user.payableAccount?.payoutMethod?.let { payoutMethod ->
                    if (payoutMethod == PayoutMethod.WECHAT) {
                        refundActions.withdrawToWeChat()
                    } else {
                        refundActions.withdrawToOther()
                    }
                }
            }
        }
        // The empty group stays hidden while loading, even when the list is empty.
        binding.noOrdersGroup.isVisible = state.orders.isEmpty() && !state.isLoading
        // The mapped list is submitted on every render, even when no user event arrives.
        ordersAdapter.submitList(state.orders.map { it.toOrderItem() })
        return state.errorEvent?.handleIfNotConsumed { handleError(it) }
    }
}
