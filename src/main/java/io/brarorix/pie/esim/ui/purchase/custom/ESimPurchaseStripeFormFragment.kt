/*
 * Shows a Stripe card form for paying for an eSIM data plan inside a parent fragment, sharing that
 * parent's purchase view model. At creation it sets up Stripe and a payment launcher with the
 * order's publishable key. It then reports card validity to the view model and disables the card
 * widget while work is in progress. When the view model emits a purchase-requested side effect, it
 * confirms the payment intent with the entered card, and the launcher returns the result to the
 * view model's onPaymentResult.
 */
package io.brarorix.pie.esim.ui.purchase.custom

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import esim.model.StripePaymentIntent
import esim.purchase.ESimPurchaseViewState
import app.ui2.collectWithLifecycle
import app.ui2.hideKeyboard
import viewbinding.viewBinding
import com.stripe.android.PaymentConfiguration
import com.stripe.android.model.ConfirmPaymentIntentParams
import com.stripe.android.payments.paymentlauncher.PaymentLauncher
import io.brarorix.pie.esim.R
import io.brarorix.pie.esim.databinding.FragmentEsimPurchaseStripeFormBinding
import io.brarorix.pie.esim.ui.purchase.ESimPurchaseViewModel
import io.brarorix.pie.esim.ui.purchase.PurchaseState
import kotlinx.coroutines.launch

class ESimPurchaseStripeFormFragment : Fragment(R.layout.fragment_esim_purchase_stripe_form) {

    private val binding: FragmentEsimPurchaseStripeFormBinding by viewBinding()

    // the purchase view model is shared with the parent fragment
    private val viewModel by viewModels<ESimPurchaseViewModel>({ requireParentFragment() })

    /**
     * Set in onCreate, so it already exists by the time a side effect can reach confirmPayment.
     */
    private lateinit var paymentLauncher: PaymentLauncher

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initPaymentLauncher()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.bindCardValidation()
        this.observeViewStateAndSideEffect()
    }

    private fun bindCardValidation() {
        with(binding) {
            creditCardWidget.setShouldShowPostalCode(false)
            // Each validity change is forwarded to the view model; the second argument, the
            // invalid fields, is ignored.
            creditCardWidget.setCardValidCallback { isValid, _ ->
                viewModel.onCreditCardFormValidated(isValid)
            }
        }
    }

    private fun initPaymentLauncher() {
        // Assumes the view model already holds an order with a payment intent and key; otherwise
        // the cast or the throw ends fragment creation.
        val key = (viewModel.currentState as ESimPurchaseViewState).dataPlanOrder?.stripePaymentIntent?.publishableKey
            ?: throw Exception("PublishableKey not provided in ESimPurchaseStripeFormFragment")

        PaymentConfiguration.init(requireContext(), key)

        paymentLauncher = PaymentLauncher.create(
            fragment = this,
            publishableKey = key,
            callback = viewModel::onPaymentResult
        )
    }

    /**
     * These are two separate coroutines because each collection suspends. Both run in the view
     * lifecycle's scope, so they end when the view is destroyed.
     */
    private fun observeViewStateAndSideEffect() = viewLifecycleOwner.run {
        lifecycleScope.launch {
            viewModel.viewState.collectWithLifecycle(lifecycle) { renderViewState(it) }
        }
        lifecycleScope.launch {
            viewModel.sideEffects.collectWithLifecycle(lifecycle) { handleSideEffect(it) }
        }
    }

    private fun renderViewState(newState: ESimPurchaseViewState) {
        // For example, inProgress true disables the widget, so the card can't be edited
        // mid-payment.
        binding.creditCardWidget.isEnabled = !newState.inProgress
    }

    private fun handleSideEffect(sideEffect: PurchaseState) {
        // Only a purchase request triggers work here; every other side effect is ignored.
        when (sideEffect) {
            is PurchaseState.ESimPurchaseRequested -> confirmPayment(sideEffect.stripePaymentIntent)
            else -> Unit
        }
    }

    private fun confirmPayment(stripePaymentIntent: StripePaymentIntent) {
        this.view?.hideKeyboard()
        // These params are null while the card input is incomplete or invalid, so nothing is
        // confirmed and onPaymentStarted isn't called.
        binding.creditCardWidget.paymentMethodCreateParams?.let { createParams ->
            val confirmParams = ConfirmPaymentIntentParams.createWithPaymentMethodCreateParams(
                paymentMethodCreateParams = createParams,
                clientSecret = stripePaymentIntent.paymentIntentSecret,
            )

            // Form data was complete, so payment will be attempted.
            // After the payment attempt, PaymentLauncher invokes the PaymentResultCallback.
            paymentLauncher.confirm(confirmParams)
            // The payment outcome arrives later through onPaymentResult, not from this call.
            viewModel.onPaymentStarted()
        }
    }
}
