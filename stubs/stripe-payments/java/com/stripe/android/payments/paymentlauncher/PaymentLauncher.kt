// Stand-in for stripe-android's PaymentLauncher (the served SDK is used everywhere else): confirming
// a payment or setup intent needs Stripe's servers, which can't be reached here. A confirmation
// answers as a declined card (PaymentResult.Failed with a CardException), unless a test's own call
// (PaymentLauncher.approveNextPayment()) has made the next one go through (PaymentResult.Completed).
package com.stripe.android.payments.paymentlauncher

import android.os.Handler
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import com.stripe.android.core.StripeError
import com.stripe.android.exception.CardException
import com.stripe.android.model.ConfirmPaymentIntentParams
import com.stripe.android.model.ConfirmSetupIntentParams

interface PaymentLauncher {
    fun confirm(params: ConfirmPaymentIntentParams)

    fun confirm(params: ConfirmSetupIntentParams)

    fun handleNextActionForPaymentIntent(clientSecret: String)

    fun handleNextActionForSetupIntent(clientSecret: String)

    fun interface PaymentResultCallback {
        fun onPaymentResult(paymentResult: PaymentResult)
    }

    companion object {
        @Volatile
        private var approveNext = false

        /** A test's own call: the next confirmation is paid. */
        fun approveNextPayment() {
            approveNext = true
        }

        fun create(
            fragment: Fragment,
            publishableKey: String,
            stripeAccountId: String? = null,
            callback: PaymentResultCallback
        ): PaymentLauncher = StandInPaymentLauncher(callback)

        fun create(
            activity: ComponentActivity,
            publishableKey: String,
            stripeAccountId: String? = null,
            callback: PaymentResultCallback
        ): PaymentLauncher = StandInPaymentLauncher(callback)

        internal fun takeApproval(): Boolean = approveNext.also { approveNext = false }
    }
}

private class StandInPaymentLauncher(private val callback: PaymentLauncher.PaymentResultCallback) : PaymentLauncher {
    override fun confirm(params: ConfirmPaymentIntentParams) = answer()

    override fun confirm(params: ConfirmSetupIntentParams) = answer()

    override fun handleNextActionForPaymentIntent(clientSecret: String) = answer()

    override fun handleNextActionForSetupIntent(clientSecret: String) = answer()

    private fun answer() {
        val result = if (PaymentLauncher.takeApproval()) {
            PaymentResult.Completed
        } else {
            PaymentResult.Failed(
                CardException(
                    StripeError(
                        type = "card_error",
                        message = "Your card was declined.",
                        code = "card_declined",
                        declineCode = "generic_decline"
                    )
                )
            )
        }
        // The answer comes back on the main thread after the round trip to Stripe's servers would
        // take, as the SDK's does (the app marks the payment started right after confirming).
        Handler(Looper.getMainLooper()).postDelayed({ callback.onPaymentResult(result) }, 1000)
    }
}
