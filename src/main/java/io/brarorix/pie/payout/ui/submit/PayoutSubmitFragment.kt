/*
 * Shows a payout summary and drives its submission through PayoutSubmitViewModel, turning state
 * updates into screen tracking, bindings and navigation. On every start the fragment subscribes
 * render to the view model's state and asks it to submit. The submit button only reports the exit
 * point name from the navigation args. render treats each field of the state as an event. A payout
 * method is tracked and bound to the summary views. Success or a known error navigates through
 * PayoutSubmitActions, and any other error goes to handleError.
 */
package io.brarorix.pie.payout.ui.submit

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.ui.base.LayoutFragment
import io.brarorix.pie.common.domain.model.payout.PayoutMethod
import io.brarorix.pie.core.ui.toolbar.PieToolbar
import io.brarorix.pie.payout.R
import io.brarorix.pie.payout.databinding.FragmentPayoutSubmitBinding
import app.lifecycle.addTo
import logging2.LoggerProvider
import app.ui2.navigateSafely
import navigation.navigateSafelyOrPop
import app.ui2.popBackStackSafely
import org.koin.android.ext.android.get
import refund.tracking.ScreenTracker
import viewbinding.viewBinding
import app.payout.submit.PayoutSubmitFragmentArgs
import app.payout.submit.PayoutSubmitViewModel
import app.payout.submit.PayoutSubmitViewState
import app.payout.submit.bindPayoutSummary

class PayoutSubmitFragment : LayoutFragment(R.layout.fragment_payout_submit) {
    private val binding by viewBinding<FragmentPayoutSubmitBinding>()
    private val viewModel by viewModels<PayoutSubmitViewModel>()
    private val args by navArgs<PayoutSubmitFragmentArgs>()

    override fun onStart() {
        super.onStart()
        // Because this runs in onStart rather than onViewCreated, the subscription is made and
        // submit is called again each time the fragment returns to the started state.
        viewModel.observeState(::render).addTo(lifecycleObserver)
        viewModel.submit()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setupToolbar()
        binding.bindSubmitButton()
    }

    private fun FragmentPayoutSubmitBinding.setupToolbar() {
        pieToolbar.setLeftAction(
            PieToolbar.ToolbarAction.BackIcon(onTapAction = ::onToolbarBack)
        )
    }

    private fun onToolbarBack() = onBackPressed()

    /**
     * Going back is answered by popping the navigation back stack, and the result of that pop is
     * what gets reported.
     */
    override fun canNavigateBack(): Boolean = navController.popBackStackSafely()

    private fun FragmentPayoutSubmitBinding.bindSubmitButton() {
        submitButton.setOnClickListener(::onSubmitClicked)
    }

    private fun onSubmitClicked(v: View) {
        // Pressing the button does not call submit; it forwards the exit point name from the
        // navigation arguments to the view model.
        viewModel.onExitPointNameChanged(args.exitPointName)
    }

    private fun render(state: PayoutSubmitViewState) = with(state) {
        setHostFlag(inProgress)
        payoutMethod?.handleIfNotConsumed { payoutMethod ->
            handlePayoutMethod(payoutMethod)
            binding.bindPayoutSummary(payoutMethod, formattedBalance, payableAccountNickname)
        }
        success?.handleIfNotConsumed {
            // Success reads the method from the same state's payoutMethod event rather than from
            // its own payload. A missing balance or nickname becomes an empty string. When no
            // method payload is present, the case is logged and the fragment goes to
            // payoutFragment or pops instead of building success arguments.
            val method = payoutMethod?.payload
            if (method != null) {
                navController.navigateSafely(
                    PayoutSubmitActions.createSuccess(
                        formattedBalance = formattedBalance.orEmpty(),
                        payoutMethodName = payableAccountNickname.orEmpty(),
                        payoutMethod = method,
                    )
                )
            } else {
                LoggerProvider.getLogger().logDebug("payoutMethod is null")
                navController.navigateSafelyOrPop(R.id.payoutFragment)
            }
        }
        knownError?.handleIfNotConsumed { errorMessage ->
            navController.navigateSafely(PayoutSubmitActions.createError(errorMessage))
        }
        // Errors that are not a known error with a message fall through to the inherited
        // handleError.
        error?.handleIfNotConsumed { handleError(it) }
    }

    private fun handlePayoutMethod(payoutMethod: PayoutMethod) {
        // The tracker is looked up from Koin on every call, and each tracking call receives this
        // fragment's class. Both card variants share the credit card summary event, and any other
        // method records nothing.
        val screenTracker = get<ScreenTracker>()
        when (payoutMethod) {
            PayoutMethod.BANK_ACCOUNT -> screenTracker.trackBankAccountSummary(javaClass)
            PayoutMethod.STRIPE_CREDIT_CARD, PayoutMethod.CREDIT_CARD -> screenTracker.trackCreditCardSummary(javaClass)
            PayoutMethod.WECHAT -> screenTracker.trackWeChatSummary(javaClass)
            PayoutMethod.PAYPAL -> screenTracker.trackPayPalSummary(javaClass)
            else -> Unit
        }
    }
}
