/*
 * Collects card details in a Stripe card widget, confirms a setup intent through a
 * PaymentLauncher, and on success registers that setup intent through a use case before leaving
 * the screen. onCreate sets up the Stripe configuration and the launcher, whose callback
 * onSetupResult receives the outcome of each confirm started from the add-card button. A completed
 * result leads to onSetupCompleted, which calls the use case on the IO dispatcher and then pops
 * back on the main thread. A cancelled or failed result goes to showError. Every path calls
 * setHostFlag, raising it when confirm starts and clearing it when an outcome is handled.
 */
package io.brarorix.pie.account.ui.payoutmethod.creditcard_stripe

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.analytics.StripeErrorSink
import app.core.GetStripeIntentUseCase
import app.core.SetupIntentRefundOption
import app.refund.analytics.RefundMethodScreenTracker
import app.ui.base.BaseToolbarFragment
import app.ui.base.LayoutFragment
import app.ui2.hideKeyboard
import app.ui2.popBackStackSafely
import viewbinding.viewBinding
import com.stripe.android.PaymentConfiguration
import com.stripe.android.core.exception.APIException
import com.stripe.android.exception.CardException
import com.stripe.android.model.ConfirmSetupIntentParams
import com.stripe.android.payments.paymentlauncher.PaymentLauncher
import com.stripe.android.payments.paymentlauncher.PaymentResult
import io.brarorix.pie.account.databinding.FragmentCreditCardStripeBinding
import io.brarorix.pie.core.ui.toolbar.PieToolbar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import resources.AddressStrings
import resources.R
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import payout.PayoutViewModel

internal class CreditCardStripeFragment : LayoutFragment(R.layout.fragment_credit_card_stripe) {

    private val viewModel: PayoutViewModel by navArgs()

    private lateinit var paymentLauncher: PaymentLauncher

    private val cardRepository: GetStripeIntentUseCase by inject()
    private val errorTracker: StripeErrorSink by inject()

    /**
     * The grandparent fragment, but only when it is a BaseToolbarFragment; otherwise null, and
     * initToolbar then changes nothing.
     */
    private val host by lazy { parentFragment?.parentFragment as? BaseToolbarFragment }

    private val binding: FragmentCreditCardStripeBinding by viewBinding()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Sets up the Stripe SDK with the publishable key from the view model's config before the
        // launcher is built with the same key.
        PaymentConfiguration.init(
            context = requireContext(),
            publishableKey = viewModel.config.publishableKey,
        )

        // Built in onCreate so the launcher exists before the view and its button are created;
        // each result comes back through onSetupResult.
        paymentLauncher = PaymentLauncher.create(
            fragment = this,
            publishableKey = viewModel.config.publishableKey,
            stripeAccountId = null,
            callback = ::onSetupResult,
        )
    }

    override fun onStart() {
        super.onStart()

        get<RefundMethodScreenTracker>().trackCreditCardScreen(CreditCardStripeFragment::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initToolbar()
        initCardWidget()
        initAddCardButton()
    }

    private fun initToolbar(): PieToolbar? {
        return host?.getToolbar()?.apply {
            title = getString(AddressStrings.creditCardTitle)
            setLeftAction(PieToolbar.ToolbarAction.BackIcon(::onBackPressed))
            setRightAction(PieToolbar.ToolbarAction.NoAction)
        }
    }

    private fun initCardWidget() = with(binding) {
        creditCardWidget.setShouldShowPostalCode(false)
        // Keeps the button enabled only while the widget reports valid card input.
        creditCardWidget.setCardValidCallback { isValid, _ ->
            addCardButton.isEnabled = isValid
        }
    }

    private fun initAddCardButton() = with(binding) {
        // Starts disabled until the widget's valid callback first reports true.
        addCardButton.isEnabled = false
        addCardButton.setOnClickListener {
            this@CreditCardStripeFragment.view?.hideKeyboard()

            // When this is null, the click ends here: no confirm is made and the flag is not
            // raised.
            val params = creditCardWidget.paymentMethodCreateParams ?: return@setOnClickListener
            // The client secret comes from config.setupIntent, while the later use case call uses
            // config.setupIntentId.
            val confirmParams = ConfirmSetupIntentParams.create(
                paymentMethodCreateParams = params,
                clientSecret = viewModel.config.setupIntent,
            )

            lifecycleScope.launch {
                paymentLauncher.confirm(confirmParams)
                // Runs after confirm has only started the flow; the outcome arrives later in
                // onSetupResult, where the flag is cleared again.
                setHostFlag(true)
            }
        }
    }

    private fun onSetupResult(result: PaymentResult) {
        when (result) {
            is PaymentResult.Completed -> {
                onSetupCompleted()
            }
            is PaymentResult.Canceled -> {
                // Cancellation passes no throwable, so showError reports no Stripe code and leaves
                // the message null.
                showError()
            }
            is PaymentResult.Failed -> {
                showError(result.throwable)
            }
        }
    }

    private fun onSetupCompleted() {
        // Stops edits to the card while the use case call is running.
        binding.creditCardWidget.isEnabled = false
        viewLifecycleOwner.lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                // Any exception thrown by the use case is captured here. Both branches switch back
                // to Main before clearing the flag and navigating.
                runCatching {
                    cardRepository(
                        SetupIntentRefundOption.RefundMethodSetupIntent(
                            setupIntentId = viewModel.config.setupIntentId,
                        )
                    )
                }.onFailure { error ->
                    withContext(Dispatchers.Main) {
                        setHostFlag(false)
                        // On failure, the error is handed to handleError with a block that pops
                        // back.
                        handleError(error) {
                            navController.popBackStackSafely()
                        }
                    }
                }.onSuccess {
                    withContext(Dispatchers.Main) {
                        setHostFlag(false)
                        navController.popBackStackSafely()
                    }
                }
            }
        }
    }

    private fun showError(error: Throwable? = null) {
        setHostFlag(false)
        var message: String? = null
        if (error is CardException) {
            val stripeError = error.stripeError
            // Stripe error codes whose own message is shown to the user
            val STRIPE_ERROR_CODES = arrayListOf(
                "card_declined",
                "expired_card",
                "incorrect_cvc",
                "processing_error",
                "invalid_number",
                "invalid_expiry_month",
                "invalid_expiry_year",
                "invalid_cvc",
            )
            // Reported for every CardException, including codes not in the list; a null code is
            // sent as an empty string.
            errorTracker.reportStripeError(stripeError?.code.orEmpty())

            // For example, "expired_card" shows Stripe's own message, while any other code leaves
            // the message null.
            if (stripeError?.code in STRIPE_ERROR_CODES) {
                message = stripeError?.message
            }
        } else if (error is APIException) {
            // Every APIException gets the same generic string resource, not Stripe's text.
            message = getString(AddressStrings.apiErrorMessage)
        }

        // Other throwables and null errors reach here with a null message.
        handleError(error, message)
    }
}
