/*
 * Shows the declined-refund screen for one order. Once the view exists, it sets up a toolbar
 * borrowed from the grandparent fragment, loads the order named by the navigation argument and
 * binds it into the order details view. Both the toolbar back icon and onBackPressed pop the
 * grandparent's nav controller.
 */
package io.brarorix.pie.refund.ui.refundinfo.refund_declined

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.ui.base.BaseToolbarFragment
import app.ui.base.LayoutFragment
import app.ui.BindingMode
import app.ui.ViewBindingFromView
import app.ui.ViewBindingInflater
import io.brarorix.pie.core.ui.toolbar.PieToolbar
import io.brarorix.pie.core.ui.toolbar.PieToolbar.ToolbarAction
import io.brarorix.pie.refund.R
import io.brarorix.pie.refund.databinding.FragmentRefundDeclinedBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ui2.popBackStackSafely
import app.lifecycle.ActionLifecycleObserver
import app.refund2.RefundDeclinedFragmentArgs
import app.refund2.RefundDeclinedViewModel
import app.viewbinding.ViewBindingProperty

class RefundDeclinedFragment : LayoutFragment(R.layout.fragment_refund_declined) {

    private val handler = Handler(Looper.getMainLooper())

    // The cached binding is dropped through the main-thread handler when the view lifecycle observer fires.
    private val binding: FragmentRefundDeclinedBinding by ViewBindingProperty(
        when (BindingMode.BIND) {
            // Binds to the view already inflated from fragment_refund_declined, so the binding is
            // only usable after onCreateView and until the view is destroyed.
            BindingMode.BIND -> ViewBindingFromView(FragmentRefundDeclinedBinding::class) { it.requireView() }
            BindingMode.INFLATE -> ViewBindingInflater(FragmentRefundDeclinedBinding::class) { it.layoutInflater }
        }
    ) { property ->
        viewLifecycleOwner.lifecycle.addObserver(
            ActionLifecycleObserver { handler.post { property.clearBinding() } }
        )
    }

    // The fragment hosting the toolbar is the parent of the parent fragment.
    private val toolbarFragment: BaseToolbarFragment? by lazy {
        // Evaluates to null if either ancestor is missing or is not a BaseToolbarFragment, and
        // lazy keeps that first result, null included.
        parentFragment?.parentFragment as? BaseToolbarFragment
    }

    private val viewModel: RefundDeclinedViewModel by viewModels()
    private val args: RefundDeclinedFragmentArgs by navArgs()

    private fun setupToolbar(): PieToolbar? {
        // Without a toolbar host nothing is configured and null is returned, which onViewCreated
        // ignores.
        val toolbar = toolbarFragment?.getToolbar() ?: return null
        toolbar.title = requireContext().getString(R.string.refund_declined_toolbar)
        toolbar.setLeftAction(
            ToolbarAction.BackIcon { onBackPressed() }
        )
        toolbar.setRightAction(
            ToolbarAction.NoAction
        )
        return toolbar
    }

    private fun initViews() {
        // The view's lifecycle scope cancels this load when the view is destroyed, so binding is
        // not touched after teardown.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            val order = viewModel.getOrder(args.orderId)
            binding.orderDetails.bind(order)
        }
        // Set synchronously, so the chat button responds even before the order has loaded.
        binding.liveChatButton.setOnClickListener {
            openIntercomChat()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        initViews()
    }

    override fun onBackPressed() {
        // Does nothing when there is no toolbar host.
        toolbarFragment?.navController?.popBackStackSafely()
    }
}
