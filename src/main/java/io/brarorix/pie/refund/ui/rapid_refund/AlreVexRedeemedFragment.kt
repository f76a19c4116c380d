/*
 * Shows a confirmation screen once a refund is redeemed: an order's expiration date filled into a
 * description, and a continue button whose label and route depend on the user's payable account.
 * After the view is created, three steps run in order: hide the shared toolbar, then two
 * coroutines on the view lifecycle scope. Each coroutine loads data on the IO dispatcher and
 * updates the binding back on the main thread. Both reach the shared toolbar and navigation
 * controller through the grandparent fragment, and back presses return to a fixed destination.
 */
package io.brarorix.pie.refund.ui.rapid_refund

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import androidx.navigation.fragment.navArgs
import app.core.GetOrderByIdUseCase
import app.core.UserSupplier
import app.alrevex.nav.AlreVexRedeemedFragmentArgs
import app.res.RefundIds
import app.res.RefundLayouts
import app.res.RefundStrings
import app.ui.base.BaseToolbarFragment
import app.ui.base.LayoutFragment
import app.util.formatLocalized
import viewbinding.viewBinding
import claims.analytics.RefundScreenEvents
import io.brarorix.pie.common.domain.model.payout.PayoutMethod
import io.brarorix.pie.core.ui.toolbar.PieToolbar
import io.brarorix.pie.refund.databinding.FragmentAlreVexRedeemedBinding
import io.brarorix.pie.refund.ui.requestrefund.RequestRefundDirections
import java.time.format.FormatStyle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging2.LoggerProvider
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject

class AlreVexRedeemedFragment : LayoutFragment(RefundLayouts.fragmentAlreVexRedeemed) {

    private val binding by viewBinding<FragmentAlreVexRedeemedBinding>()

    private val viewModel by navArgs<AlreVexRedeemedFragmentArgs>()

    /**
     * Resolved on first use; it is null unless the grandparent fragment is a BaseToolbarFragment,
     * and every use below then does nothing.
     */
    private val parentHost by lazy {
        parentFragment?.parentFragment as? BaseToolbarFragment?
    }

    private val payoutDateSource by inject<GetOrderByIdUseCase>()

    private val payableAccountSource by inject<UserSupplier>()

    override fun onStart() {
        // Sends the analytics event on every start, so returning to this screen reports it again.
        super.onStart()
        get<RefundScreenEvents>()
            .showAlreVexConfirmation(AlreVexRedeemedFragment::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureToolbar()
        initDescription()
        initContinueButton()
    }

    /**
     * Hides the host's toolbar and clears its title and actions so none show on this screen, then
     * returns the toolbar, or null when there is no host.
     */
    private fun configureToolbar(): PieToolbar? {
        return parentHost?.getToolbar()?.apply {
            visibility = View.GONE
            title = ""
            setLeftAction(PieToolbar.ToolbarAction.NoAction)
            setRightAction(PieToolbar.ToolbarAction.NoAction)
        }
    }

    private fun initDescription() = with(binding) {
        // Using the view lifecycle scope cancels the work when the view is destroyed, so the
        // binding is not touched afterwards.
        viewLifecycleOwner.lifecycleScope.launch {
            val date = withContext(Dispatchers.IO) {
                try {
                    payoutDateSource(viewModel.orderId)?.alreVex
                        ?.expirationDate?.formatLocalized(FormatStyle.LONG)
                } catch (e: Exception) {
                    LoggerProvider.getLogger().logError(e)
                    ""
                }
            }
            descriptionText.text = getString(RefundStrings.alreVexRedeemedDescription, date)
        }
    }

    private fun initContinueButton() = with(binding) {
        viewLifecycleOwner.lifecycleScope.launch {
            val buttonData = withContext(Dispatchers.IO) {
                // A present payable account gives the payout label, routed to the WeChat screen
                // for WECHAT and the generic payout screen otherwise; a null supplier result or
                // account falls to the no-account label and route.
                payableAccountSource()?.payableAccount?.run {
                    ContinueButtonConfig(
                        textRes = RefundStrings.payoutContinueLabel,
                        directions = when (payoutMethod) {
                            PayoutMethod.WECHAT -> RequestRefundDirections.toWechatPayout()
                            else -> RequestRefundDirections.toPayout()
                        },
                    )
                } ?: ContinueButtonConfig(
                    textRes = RefundStrings.noPayableAccountContinueLabel,
                    directions = RequestRefundDirections.toNoPayableAccount(),
                )
            }
            continueButton.apply {
                setText(buttonData.textRes)
                setOnClickListener {
                    parentHost?.navController?.navigate(buttonData.directions)
                }
            }
        }
    }

    override fun onBackPressed() {
        // Passing false keeps the target destination on the stack and removes only what lies above
        // it.
        navController.popBackStack(RefundIds.alreVexBackDestination, false)
    }

    /**
     * Holds the label resource and route that are computed on the IO dispatcher and then applied
     * to the button on the main thread.
     */
    private data class ContinueButtonConfig(
        val textRes: Int,
        val directions: NavDirections,
    )
}
