package io.brarorix.pie.refund.ui.rapid_refund

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import androidx.navigation.fragment.navArgs
import app.core.GetOrderByIdUseCase
import app.core.GetUserUseCase
import app.alrevex.nav.AlreVexRedeemedFragmentArgs
import app.res.RefundIds
import app.res.RefundLayouts
import app.res.RefundStrings
import app.ui.base.BaseToolbarFragment
import app.ui.base.LayoutFragment
import app.util.formatLocalized
import app.viewbinding.bindingViewLifecycle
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

    private val binding by bindingViewLifecycle<FragmentAlreVexRedeemedBinding>()

    private val viewModel by navArgs<AlreVexRedeemedFragmentArgs>()

    private val parentHost by lazy {
        // The toolbar host is two fragment levels up. If it is not a BaseToolbarFragment this is
        // null, and both toolbar setup and continue navigation are skipped.
        parentFragment?.parentFragment as? BaseToolbarFragment?
    }

    private val payoutDateSource by inject<GetOrderByIdUseCase>()

    private val payableAccountSource by inject<GetUserUseCase>()

    override fun onStart() {
        super.onStart()
        // Fires on every start, so returning to the screen reports it again.
        get<RefundScreenEvents>()
            .showAlreVexConfirmation(AlreVexRedeemedFragment::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureToolbar()
        initDescription()
        initContinueButton()
    }

    private fun configureToolbar(): PieToolbar? {
        return parentHost?.toolbar?.apply {
            visibility = View.GONE
            title = ""
            setLeftAction(PieToolbar.Action.NoAction)
            setRightAction(PieToolbar.Action.NoAction)
        }
    }

    private fun initDescription() = with(binding) {
        // Runs in the view lifecycle scope, so it is cancelled when the view is destroyed and
        // never touches a released binding.
        viewLifecycleOwner.lifecycleScope.launch {
            val date = withContext(Dispatchers.IO) {
                try {
                    payoutDateSource(viewModel.orderId).getOrNull()
                        ?.expirationDate?.formatLocalized(FormatStyle.LONG)
                } catch (e: Exception) {
                    LoggerProvider.get().error(e)
                    ""
                }
            }
            descriptionText.text = getString(RefundStrings.alreVexRedeemedDescription, date)
        }
    }

    private fun initContinueButton() = with(binding) {
        viewLifecycleOwner.lifecycleScope.launch {
            val buttonData = withContext(Dispatchers.IO) {
                // A failed or empty user lookup falls through to the no-payable-account label and
                // route. WeChat accounts get their own payout destination.
                payableAccountSource().getOrNull()?.run {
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
                    // Navigates with the host's controller, not this fragment's.
                    parentHost?.navController?.navigate(buttonData.directions)
                }
            }
        }
    }

    override fun handleBackPress() {
        // False keeps the back destination on the stack and removes only what sits above it.
        navController.popBackStack(RefundIds.alreVexBackDestination, false)
    }

    private data class ContinueButtonConfig(
        val textRes: Int,
        val directions: NavDirections,
    )
}
