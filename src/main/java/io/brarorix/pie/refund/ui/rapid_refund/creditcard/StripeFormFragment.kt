/*
 * Hosts a card-entry widget that saves a card through Stripe, sharing its state with the parent
 * fragment through one view model. The card widget reports validity to the view model, and the
 * view model's state disables the widget while a request is in progress. When the view model emits
 * a SetupCreditCard event, the fragment builds setup-intent confirmation params from the entered
 * card and hands them to the payment launcher. The launcher's result goes back to the view model
 * through onPaymentResult.
 */
package io.brarorix.pie.refund.ui.rapid_refund.creditcard

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.stripe.android.model.ConfirmSetupIntentParams
import com.stripe.android.payments.paymentlauncher.PaymentLauncher
import app.ui2.collectWithLifecycle
import app.ui2.hideKeyboard
import com.stripe.android.PaymentConfiguration
import io.brarorix.pie.common.domain.model.payout.StripeConfig
import io.brarorix.pie.refund.R
import io.brarorix.pie.refund.databinding.FragmentStripeFormBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import viewbinding.viewBinding

class StripeFormFragment :
    Fragment(R.layout.fragment_stripe_form) {
    private val binding: FragmentStripeFormBinding by viewBinding()

    // Shared with the parent fragment.
    private val viewModel: CreditCardStripeViewModel by viewModels(ownerProducer = { requireParentFragment() })
    private lateinit var paymentLauncher: PaymentLauncher

    private fun updateFormEnabled(state: CreditCardStripeViewState) {
        binding.creditCardWidget.setEnabled(!state.inProgress)
    }

    /**
     * Only SetupCreditCard is acted on here; every other event is ignored by this fragment.
     */
    private fun handleSideEffect(event: CreditCardEvent) =
        when (event) {
            is CreditCardEvent.SetupCreditCard -> submitPaymentMethod(event.stripeConfig)
            else -> Unit
        }

    private fun setUpCardWidget() {
        // The postal code field is hidden, so the widget's validity check covers only the
        // remaining card fields.
        binding.creditCardWidget.setShouldShowPostalCode(false)
        binding.creditCardWidget.setCardValidCallback { isValid, _ ->
            viewModel.onCreditCardFormValidated(isValid)
        }
    }

    /**
     * This runs from onCreate, so the launcher exists before onViewCreated starts observing the
     * events that lead to confirm.
     */
    private fun setUpPaymentLauncher() {
        // This requires the argument that newInstance stores under the same key; without it the !!
        // throws.
        val publishableKey = this.arguments?.getString("publishableKeyKey")!!
        PaymentConfiguration.init(requireContext(), publishableKey)
        paymentLauncher =
            PaymentLauncher.create(
                this,
                publishableKey,
                callback = viewModel::onPaymentResult,
            )
    }

    /**
     * Collecting a flow suspends, so state and events each get their own coroutine, both bound to
     * the view's lifecycle.
     */
    private fun observeViewStateAndSideEffect(): Job =
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                viewModel.viewState.collectWithLifecycle(
                    lifecycle,
                ) { updateFormEnabled(it) }
            }
            lifecycleScope.launch {
                viewModel.events.collectWithLifecycle(
                    lifecycle,
                ) { handleSideEffect(it) }
            }
        }

    private fun submitPaymentMethod(config: StripeConfig) {
        view?.hideKeyboard()
        val paymentMethodCreateParams =
            binding.creditCardWidget.paymentMethodCreateParams

        // If the widget gives no params, nothing is confirmed and the view model is not told that
        // a setup started.
        paymentMethodCreateParams?.let { params ->
            val confirmParams = ConfirmSetupIntentParams.create(
                params,
                config.setupIntent)
                paymentLauncher.confirm(confirmParams)
            viewModel.onSetupCreditCardStarted()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setUpPaymentLauncher()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        setUpCardWidget()

        observeViewStateAndSideEffect()
    }
    companion object {

        fun newInstance(publishableKey: String): StripeFormFragment {
            return StripeFormFragment().apply {
                // This key must match the one read in setUpPaymentLauncher.
                arguments = bundleOf("publishableKeyKey" to publishableKey)
            }
        }
    }
}
