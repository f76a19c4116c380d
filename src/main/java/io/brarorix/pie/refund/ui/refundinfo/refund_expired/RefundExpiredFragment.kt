/*
 * Shows the expired-order screen. When the view is created, it sets up the toolbar owned by the
 * grandparent fragment, then loads the order for the navigation argument's orderId and binds it
 * into the order details view. Both the toolbar back icon and onBackPressed pop the grandparent's
 * navigation back stack.
 */
package io.brarorix.pie.refund.ui.refundinfo.refund_expired

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import io.brarorix.pie.refund.R
import app.ui.base.BaseToolbarFragment
import app.ui.base.LayoutFragment
import app.ui2.popBackStackSafely
import viewbinding.viewBinding
import io.brarorix.pie.core.ui.toolbar.PieToolbar
import io.brarorix.pie.refund.databinding.FragmentRefundDeclinedBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import refund.RefundExpiredFragmentArgs
import refund.RefundExpiredViewModel

class RefundExpiredFragment : LayoutFragment(R.layout.fragment_refund_declined) {

    private val binding: FragmentRefundDeclinedBinding by viewBinding()

    // The fragment that owns the toolbar sits two levels up in the fragment hierarchy.
    private val parent by lazy {
        parentFragment?.parentFragment as? BaseToolbarFragment
    }

    private val viewModel: RefundExpiredViewModel by viewModels()
    private val args: RefundExpiredFragmentArgs by navArgs()

    /**
     * Returns null and changes nothing when the grandparent is not a BaseToolbarFragment or has no
     * toolbar.
     */
    private fun setupToolbar(): PieToolbar? {
        return parent
            ?.getToolbar()
            ?.also { toolbar ->
                toolbar.title = requireContext().getString(R.string.order_expired)
                toolbar.setLeftAction(PieToolbar.ToolbarAction.BackIcon(::onBackPressed))
                toolbar.setRightAction(PieToolbar.ToolbarAction.NoAction)
            }
    }

    private fun initViews() {
        // Scoped to the view lifecycle, so the load is cancelled when the view is destroyed and
        // binding is never touched after teardown.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            viewModel.loadOrder(args.orderId).let { order ->
                binding.orderDetails.bind(order)
            }
        }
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
        // With no toolbar-owning grandparent, a back press does nothing.
        parent?.navController?.popBackStackSafely()
    }
}
