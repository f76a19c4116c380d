/*
 * Drives the card step of a refund flow. It loads the user's active chargeable account as card
 * details, or shows a Stripe setup form if there is none. It hands setup to the UI through a
 * SetupCreditCard event, then turns the Stripe PaymentResult into details mode or an error event.
 * State changes go through reduce on CreditCardStripeViewState, and one-off signals go out through
 * sendEvent. In details mode, with an orderId present, requestAlreVex redeems the refund and emits
 * RefundRedeemed.
 */
package io.brarorix.pie.refund.ui.rapid_refund.creditcard

import androidx.lifecycle.SavedStateHandle
import com.stripe.android.core.exception.APIException
import com.stripe.android.exception.CardException
import com.stripe.android.payments.paymentlauncher.PaymentResult
import io.brarorix.pie.common.domain.model.payout.StripeConfig
import io.brarorix.pie.refund.ui.rapid_refund.creditcard.CreditCardEvent.CreditCardAddError
import io.brarorix.pie.refund.ui.rapid_refund.creditcard.CreditCardEvent.CreditCardRemoveError
import io.brarorix.pie.refund.ui.rapid_refund.creditcard.CreditCardEvent.ErrorEvent
import io.brarorix.pie.refund.ui.rapid_refund.creditcard.CreditCardEvent.RefundRedeemed
import io.brarorix.pie.refund.ui.rapid_refund.creditcard.CreditCardEvent.SetupCreditCard
import io.brarorix.pie.refund.ui.rapid_refund.creditcard.CreditCardMode.DetailsMode
import io.brarorix.pie.refund.ui.rapid_refund.creditcard.CreditCardMode.FormMode
import app.payment.card.CreditCardDetails
import app.payment.card.toCardDetails
import app.account.RemoveChargeableAccountResult
import app.mvi.MviViewModel
import org.koin.core.component.inject
import app.core.CurrentUserSupplier
import app.core.FetchUserUseCase
import app.core.GetStripeIntentUseCase
import app.core.GetOrFetchUserUseCase
import app.core.ProofDocumentFetcher
import app.core.RefundOption
import app.core.SetupIntentRefundOption
import app.core.StripeConfigFetcher
import pp.StripeSetupHelper

/**
 * orderId may be null, in which case a card can be set up or shown but no refund is ever
 * requested.
 */
internal class CreditCardStripeViewModel(
    savedStateHandle: SavedStateHandle,
    private val orderId: String?,
) : MviViewModel<CreditCardStripeViewState, CreditCardEvent>(
    savedStateHandle = savedStateHandle,
    initialState = CreditCardStripeViewState(),
) {

    private val refundRepository by inject<GetOrFetchUserUseCase>()
    private val cardSetupSource by inject<CurrentUserSupplier>()
    private val cardDetailsStore by inject<GetStripeIntentUseCase>()
    private val cardTokenizer by inject<ProofDocumentFetcher>()
    private val cardSetupHelper by inject<FetchUserUseCase>()
    private val stripeConfigUseCase by inject<StripeConfigFetcher>()
    private val stripeSetupHelper by inject<StripeSetupHelper>()

    /**
     * Calls the fetcher on every read, so callers read it once into a local before passing it to
     * reduce.
     */
    private val stripeConfig: StripeConfig
        get() = stripeConfigUseCase(RefundOption.AlreVexOption)

    /**
     * Prefers the config already held in state and fetches a new one only when state has none.
     */
    private val stripeConfigOrDefault: StripeConfig
        get() = currentState.stripeConfig ?: stripeConfig

    private fun onSetupCanceledOrError(throwable: Throwable? = null) {
        launch("onSetupCancelOrError") {
            reduce { reset() }
            // A CardException gives CreditCardAddError with its decline code, and an APIException
            // gives one with null. Anything else, including a plain cancel where throwable is
            // null, becomes ErrorEvent. State is reset first in every case.
            val event = when (throwable) {
                is CardException -> CreditCardAddError(throwable.toDeclineCode())
                is APIException -> CreditCardAddError(null)
                else -> null
            } ?: ErrorEvent(throwable)
            sendEvent(event)
        }
    }

    private fun onSetupCompleted(orderId: String?) {
        // Completions are ignored unless the form is showing, because the setup intent id comes
        // from the form's config.
        val formMode = currentState.mode as? FormMode ?: return
        launch("onSetupCompleted") {
            // On failure, fall back to a fresh Stripe form before propagating the error
            val user = try {
                cardDetailsStore(SetupIntentRefundOption.AlreVexSetupIntent(formMode.stripeConfig.setupIntentId))
            } catch (e: Throwable) {
                val config = stripeConfig
                reduce { withStripeForm(config) }
                // Rethrown after the form is rebuilt with a freshly fetched config, so the error
                // still propagates.
                throw e
            }
            // A saved account means setup succeeded, so the view switches to details and, given an
            // order id, goes straight to redemption. Otherwise the same form config is kept so the
            // user can retry.
            val creditCardDetails = user.getActiveChargeableAccount()?.toCardDetails()
            if (creditCardDetails != null) {
                reduce { withDetailsMode(creditCardDetails) }
                orderId?.let { requestAlreVex(it) }
            } else {
                reduce { withStripeForm(formMode.stripeConfig) }
            }
        }
    }

    /**
     * Marks progress, fetches the refund for the order, calls the user fetch helper, then emits
     * RefundRedeemed with the refund id and clears progress. A throw at any step skips the event.
     */
    private fun requestAlreVex(orderId: String) {
        launch("requestAlreVex") {
            reduce { withInProgress() }
            // A null result throws IllegalArgumentException, ending the launch before anything is
            // sent.
            val refund = requireNotNull(cardTokenizer(orderId))
            cardSetupHelper()
            sendEvent(RefundRedeemed(refund.id))
            reduce { reset() }
        }
    }

    fun loadCreditCardDetails() {
        // Runs only while no mode is set, so later calls after the first mode change do nothing.
        if (currentState.mode != null) return
        launch("loadCreditCardDetails") {
            reduce { withInProgress() }
            val accountDetails = refundRepository().getActiveChargeableAccount()?.toCardDetails()
            if (accountDetails != null) {
                reduce { withDetailsKeepingStripe(accountDetails) }
            } else {
                val config = stripeConfig
                reduce { withStripeForm(config) }
            }
        }
    }

    fun onBackToCardDetails(creditCardDetails: CreditCardDetails) {
        launch("backToCardDetails") {
            reduce { withDetailsKeepingStripe(creditCardDetails) }
        }
    }

    fun onChangeCardClicked() {
        launch("changeCard") {
            val config = stripeConfigOrDefault
            reduce { withFormMode(config) }
        }
    }

    /**
     * In form mode the stored config goes to the UI to start Stripe setup. Details mode redeems
     * directly, but only with an order id. With no mode, or no order id, nothing happens.
     */
    fun onContinueButtonClicked() {
        val mode = currentState.mode
        when {
            mode is FormMode -> launch("setupCreditCard") {
                sendEvent(SetupCreditCard(mode.stripeConfig))
            }
            mode is DetailsMode && orderId != null -> {
                stripeSetupHelper.prepare(orderId)
                requestAlreVex(orderId)
            }
        }
    }

    fun onCreditCardFormValidated(isValid: Boolean) {
        launch("creditCardFormValidated") { reduce { withFormValid(isValid) } }
    }

    fun onRemoveCardClicked(canceled: Boolean) {
        // A canceled confirmation removes nothing and leaves state as it is.
        if (canceled) return
        launch("removeCard") {
            reduce { withInProgress() }
            // On success the form reappears with the held or fetched config. On error the message
            // is sent as an event and state is reset.
            when (val result = cardSetupSource()) {
                is RemoveChargeableAccountResult.RemoveChargeableAccountSuccess -> {
                    val config = stripeConfigOrDefault
                    reduce { withStripeForm(config) }
                }
                is RemoveChargeableAccountResult.RemoveChargeableAccountError -> {
                    sendEvent(CreditCardRemoveError(result.message))
                    reduce { reset() }
                }
            }
        }
    }

    /**
     * Completed checks for the new card, while Canceled and Failed both reset. Only Failed passes
     * a throwable for error mapping.
     */
    fun onPaymentResult(result: PaymentResult) {
        when (result) {
            is PaymentResult.Completed -> onSetupCompleted(orderId)
            is PaymentResult.Canceled -> onSetupCanceledOrError()
            is PaymentResult.Failed -> onSetupCanceledOrError(result.throwable)
        }
    }

    fun onSetupCreditCardStarted() {
        launch("setupCreditCardStarted") { reduce { withInProgress() } }
    }

    override suspend fun defaultErrorHandler(
        throwable: Throwable,
        reduce: suspend (CreditCardStripeViewState.() -> CreditCardStripeViewState) -> Unit
    ) {
        // Reports the throwable as ErrorEvent, then resets state.
        sendEvent(ErrorEvent(throwable))
        reduce { reset() }
    }

    /**
     * The view model counts as idle whenever the state does not mark work in progress.
     */
    override fun isIdle(viewState: CreditCardStripeViewState): Boolean =
        !viewState.inProgress

}
