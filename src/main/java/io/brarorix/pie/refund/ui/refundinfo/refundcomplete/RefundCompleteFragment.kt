/*
 * Shows the confirmation screen after a refund request, filling in the order summary and payout
 * timing from view model state. Each start subscribes render to the view model and then loads it
 * with a request built from the navigation arguments. The toolbar, the close and OK buttons and
 * the payout method button all act through the grandparent fragment. The view binding comes from
 * the fragment's own view and is only usable between view creation and its posted clearing.
 */
package io.brarorix.pie.refund.ui.refundinfo.refundcomplete

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.lifecycle.ActionLifecycleObserver
import app.lifecycle.addTo
import app.util.formatDate
import io.brarorix.pie.core.ui.toolbar.PieToolbar
import io.brarorix.pie.refund.databinding.FragmentRefundCompleteBinding
import io.brarorix.pie.refund.ui.requestrefund.RequestRefundParentFragment
import nz.RefundCompleteArgs
import nz.RefundCompleteViewModel
import nz.RefundCompleteViewState
import oy.R
import app.ui.base.BaseToolbarFragment
import app.ui.base.LayoutFragment
import app.viewbinding.ViewBindingProperty
import app.ui.BindingMode
import app.ui.ViewBindingCreator
import app.ui.ViewBindingFromView
import app.ui.ViewBindingInflater
import app.ui2.popBackStackSafely
import order.Order

class RefundCompleteFragment : LayoutFragment(R.layout.fragment_refund_complete) {

	private val handler = Handler(Looper.getMainLooper())

	/**
	 * The when switches on a fixed BIND, so the binding is always taken from requireView and the
	 * inflater branch never runs.
	 */
	private val bindingCreator: ViewBindingCreator<RefundCompleteFragment, FragmentRefundCompleteBinding> = when (BindingMode.BIND) {
		BindingMode.BIND -> ViewBindingFromView(FragmentRefundCompleteBinding::class) { it.requireView() }
		BindingMode.INFLATE -> ViewBindingInflater(FragmentRefundCompleteBinding::class) { it.layoutInflater }
	}

	// The binding is released on the main thread once the view lifecycle observer fires
	private val bindingProperty = ViewBindingProperty(bindingCreator) { property ->
		viewLifecycleOwner.lifecycle.addObserver(
			ActionLifecycleObserver {
				handler.post { property.clearBinding() }
			}
		)
	}

	private val binding by bindingProperty

	// Host two levels up that owns the toolbar and the navigation
	private val parentHost: BaseToolbarFragment? by lazy {
		// The safe cast gives null when the grandparent is missing or of another type, and then
		// toolbar setup and back navigation quietly do nothing.
		parentFragment?.parentFragment as? BaseToolbarFragment
	}

	private val args by navArgs<RefundCompleteArgs>()

	private val viewModel by viewModels<RefundCompleteViewModel>()

	private fun bindOrderDetails(order: Order, ref: String) {
		// The arguments fill the string's placeholders in order: total amount, city (blank when
		// the property or city is null), reference, then formatted creation date.
		val detailsText = getString(R.string.refund_complete_order_details).format(
			order.totalAmount, order.property?.city.orEmpty(), ref, order.createdAt.formatDate()
		)

		binding.orderDetails.orderDetailsTitle.text =
			getString(R.string.refund_complete_orders_order_title).format(order.refundAmount, order.name)
		binding.orderDetails.orderDetailsSubtitle.text = detailsText

		// The same-day payout message is picked when isAlreVexActive is true, otherwise the
		// five-day message.
		binding.info.text = getString(
			if (order.isAlreVexActive()) R.string.refund_info_modal_payment_info_msg_same_day else R.string.refund_info_modal_payment_info_msg_5_days
		)
	}

	private fun configureToolbar() = parentHost?.getToolbar()?.apply {

		title = requireContext().getString(R.string.request_refund_Screen_Title)
		setRightAction(PieToolbar.ToolbarAction.NoAction)
		setLeftAction(PieToolbar.ToolbarAction.CloseIcon { onBackPressed() })
	}

	private fun render(state: RefundCompleteViewState) =
		state.consumableOrder?.handleIfNotConsumed {
			bindOrderDetails(it, state.reference)
		}

	private fun initViews() {
		binding.payoutMethodButton.setOnClickListener {
			(parentHost as? RequestRefundParentFragment)?.apply {
				navigateToRequest()
			}
		}
		binding.okButton.setOnClickListener {
			onBackPressed()
		}
		binding.liveChatButton.setOnClickListener {
			openIntercomChat()
		}
	}

	override fun onStart() {
		super.onStart()
		// Observing before load lets the first state from load reach render, and since onStart
		// follows onViewCreated the binding already exists there.
		viewModel.observeState(::render).addTo(lifecycleObserver)
		viewModel.load(args.toRequest())
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		configureToolbar()
		initViews()
	}

	override fun onBackPressed() {
		parentHost?.navController?.popBackStackSafely()
	}
}
