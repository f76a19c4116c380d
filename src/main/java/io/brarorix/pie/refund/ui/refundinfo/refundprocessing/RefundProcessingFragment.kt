/*
 * Shows the refund-processing screen inside a nested fragment host. On view creation it hides the
 * grandparent's toolbar, then starts two coroutines on the view lifecycle: one fills the
 * description from the order, and one sets up the continue button depending on whether a payout
 * method exists. The toolbar host handles back navigation. When that host is a
 * RequestRefundParentFragment, it also handles the route to adding a payout method.
 */
package io.brarorix.pie.refund.ui.refundinfo.refundprocessing

import claims.analytics.RefundScreenEvents
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withCreated
import androidx.navigation.fragment.navArgs
import app.ui.base.BaseToolbarFragment
import app.ui.base.LayoutFragment
import io.brarorix.pie.common.domain.model.Region
import io.brarorix.pie.core.ui.toolbar.PieToolbar
import io.brarorix.pie.refund.databinding.FragmentRefundProcessingBinding
import io.brarorix.pie.refund.ui.requestrefund.RequestRefundParentFragment
import kotlinx.coroutines.launch
import app.ui2.popBackStackSafely
import org.koin.android.ext.android.get
import refund.processing.RefundProcessingArgs
import refund.processing.RefundProcessingViewModel
import io.brarorix.pie.refund.R
import viewbinding.viewBinding

class RefundProcessingFragment :
    LayoutFragment(R.layout.fragment_refund_processing) {

    private val binding by viewBinding<FragmentRefundProcessingBinding>()

    // The toolbar host is the grandparent fragment.
    private val parentHost: BaseToolbarFragment? by lazy {
        // This is null when either ancestor is missing or the grandparent is another type; then
        // toolbar setup and back navigation do nothing. Being lazy, it is resolved once and
        // cached.
        parentFragment?.parentFragment as? BaseToolbarFragment
    }

    private val viewModel by viewModels<RefundProcessingViewModel>()

    private val args by navArgs<RefundProcessingArgs>()

    override fun onStart() {
        super.onStart()
        // This runs on every start, so coming back to the screen logs it again.
        get<RefundScreenEvents>().showRefundProcessing(RefundProcessingFragment::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        initDescription()
        initContinueButton()
    }

    override fun onBackPressed() {
        // With no toolbar host, a back press is ignored here.
        parentHost?.navController?.popBackStackSafely()
    }

    /**
     * This returns the configured toolbar, or null with no side effects when there is no host.
     */
    private fun setupToolbar(): PieToolbar? = parentHost?.getToolbar()?.apply {
        isVisible = false
        title = ""
        setLeftAction(PieToolbar.ToolbarAction.NoAction)
        setRightAction(PieToolbar.ToolbarAction.NoAction)
    }

    private fun initDescription() = with(binding) {
        viewLifecycleOwner.lifecycleScope.launch {
            val order = viewModel.getOrder(args.orderId)
            // withCreated runs the block once the fragment's lifecycle has reached at least
            // CREATED.
            withCreated {
                descriptionText.setText(
                    if (order.isAlreVexActive()) {
                        getString(R.string.refund_processing_text)
                    } else {
                        // For example, Region.JP gets the Japan description, and every other
                        // listed region gets the shared text.
                        regionText(order.region)
                    }
                )
            }
        }
    }

    private fun initContinueButton() = with(binding) {
        viewLifecycleOwner.lifecycleScope.launch {
            continueButton.apply {
                // With a payout method, the button leaves by the same path as back. Otherwise it
                // asks the host to open the request flow, and does nothing if the host is another
                // type.
                if (viewModel.hasPayoutMethod()) {
                    setText(R.string.ok)
                    setOnClickListener { onBackPressed() }
                } else {
                    setText(R.string.provide_payout_method)
                    setOnClickListener {
                        (parentHost as? RequestRefundParentFragment)?.navigateToRequest()
                    }
                }
            }
        }
    }

    /**
     * The when has no else branch, so a new Region value will not compile until it is mapped here.
     */
    private fun regionText(region: Region): String = getString(
        when (region) {
            Region.JP -> R.string.refund_description_japan
            Region.DK,
            Region.SE,
            Region.NO,
            Region.FI,
            Region.AT,
            Region.NL,
            Region.OTHER -> R.string.refund_description_other
        }
    )
}
