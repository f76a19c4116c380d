/*
 * Runs the eSIM data-plan purchase flow. createDataPlanOrder fetches an order through
 * purchaseService and stores it in the view state. onPurchaseButtonClicked then either emits a
 * Stripe payment request on sideEffects for the card form, or submits a free order straight away.
 * onPaymentResult routes the Stripe outcome to order submission or to error events. Small reducer
 * objects change the state (in-progress flag, order, card validity), while one-off outcomes go out
 * through sendEvent. Purchase and completion return silently until an order exists, so
 * createDataPlanOrder must succeed first.
 */
package io.brarorix.pie.esim.ui.purchase

import androidx.lifecycle.SavedStateHandle
import com.stripe.android.core.exception.APIException
import com.stripe.android.exception.CardException
import com.stripe.android.payments.paymentlauncher.PaymentResult
import app.core.GetEsimCardByDataUseCase
import app.core.TravelDateFunction
import io.brarorix.pie.common.domain.model.esim.ESimDataPlanToPurchase
import io.brarorix.pie.common.domain.model.esim.ESimPurchaseException
import io.brarorix.pie.esim.ui.purchase.PurchaseState.CreditCardError
import io.brarorix.pie.esim.ui.purchase.PurchaseState.ESimCardPurchased
import io.brarorix.pie.esim.ui.purchase.PurchaseState.ESimPurchaseRequested
import io.brarorix.pie.esim.ui.purchase.PurchaseState.GenericError
import app.mvi.MviViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import esim.model.DataPlanOrder
import org.koin.core.component.inject
import esim.purchase.ESimPurchaseViewState
import purchasestate.declineMessage
import purchasestate.withCreditCardValidity
import purchasestate.withDataPlanOrder
import purchasestate.withInProgress
import purchasestate.withProgressCleared

internal class ESimPurchaseViewModel(savedStateHandle: SavedStateHandle) : MviViewModel<ESimPurchaseViewState, PurchaseState>(
    savedStateHandle, ESimPurchaseViewState()
) {

    private val purchaseService by inject<TravelDateFunction>()
    private val cardMapper by inject<GetEsimCardByDataUseCase>()

    /** The purchase requests for the card form (ESimPurchaseStripeFormFragment). */
    val sideEffects = MutableSharedFlow<PurchaseState>(extraBufferCapacity = 1)

    /**
     * Reached only for PaymentResult.Completed; with no stored order it does nothing and sends no
     * event.
     */
    private fun onPaymentCompleted() {
        val order = currentState.dataPlanOrder ?: return

        launch("onPaymentCompleted") {
            submitOrder(order)
        }
    }

    /**
     * cardMapper turns the order into the purchased eSIM card, which goes out as
     * ESimCardPurchased; exceptions from cardMapper are not caught here.
     */
    private suspend fun submitOrder(dataPlanOrder: DataPlanOrder) {
        val esimCard = cardMapper(dataPlanOrder)

        sendEvent(ESimCardPurchased(esimCard))
    }

    private fun onPaymentCanceledOrError(throwable: Throwable? = null) {
        launch("onPaymentCanceledOrError") {
            // Progress is cleared before the error event, so the screen is idle again when the
            // error shows.
            reduce(PaymentFailedReducer)

            // CardException gives CreditCardError with its decline message, and APIException gives
            // a bare CreditCardError. Any other throwable, or null for a cancel, makes the when
            // yield null, which falls through to GenericError carrying that throwable.
            when (throwable) {
                is CardException -> CreditCardError(declineMessage(throwable))
                is APIException -> CreditCardError()
                else -> null
            }?.let { sendEvent(it) } ?: sendEvent(GenericError(throwable))
        }
    }

    fun onPaymentResult(result: PaymentResult) {
        when (result) {
            is PaymentResult.Completed -> onPaymentCompleted()
            is PaymentResult.Canceled -> onPaymentCanceledOrError()
            is PaymentResult.Failed -> onPaymentCanceledOrError(result.throwable)
        }
    }

    fun onPaymentStarted() {
        launch("onPaymentStarted") {
            reduce(PaymentStartedReducer)
        }
    }

    fun onPurchaseButtonClicked() {
        val order = currentState.dataPlanOrder ?: return

        // In-progress is set at the start and cleared at the end. For a paid order it is therefore
        // cleared right after the request is emitted, not when payment ends; onPaymentStarted sets
        // it again.
        launch("purchaseDataPlan") {
            val reducer = PurchaseStartedReducer

            reduce(reducer)

            try {
                val intent = order.stripePaymentIntent

                // Card payment goes through Stripe; free orders are submitted directly
                if (order.paymentRequired && intent != null) {
                    // emit can suspend when the single buffer slot is still full for an active
                    // collector.
                    sideEffects.emit(ESimPurchaseRequested(intent))
                } else when {
                    !order.paymentRequired -> submitOrder(order)
                    else -> {
                        sendEvent(CreditCardError())
                    }
                }
            } catch (_: ESimPurchaseException) {
                sendEvent(CreditCardError())
            }

            reduce(PurchaseFinishedReducer)
        }
    }

    /**
     * Sends GenericError with the throwable, then clears progress so the screen is no longer busy.
     */
    override suspend fun defaultErrorHandler(
        throwable: Throwable,
        reduce: suspend ((ESimPurchaseViewState) -> ESimPurchaseViewState) -> Unit
    ) {
        sendEvent(GenericError(throwable))
        reduce(DefaultErrorReducer)
    }

    /**
     * The view model counts as idle exactly when inProgress is false.
     */
    override fun isIdle(viewState: ESimPurchaseViewState): Boolean = !viewState.inProgress

    /**
     * DefaultErrorReducer, PaymentFailedReducer and PurchaseFinishedReducer all just clear
     * progress; they differ only in where they are used.
     */
    private object DefaultErrorReducer : (ESimPurchaseViewState) -> ESimPurchaseViewState {
        override fun invoke(viewState: ESimPurchaseViewState) = viewState.withProgressCleared()

    }

    /**
     * Stores the fetched order; onPurchaseButtonClicked and onPaymentCompleted read it back from
     * currentState.
     */
    private class OrderCreatedReducer(private val dataPlanOrder: DataPlanOrder) :
        (ESimPurchaseViewState) -> ESimPurchaseViewState {
        override fun invoke(viewState: ESimPurchaseViewState) = viewState.withDataPlanOrder(dataPlanOrder)
    }

    private class CreditCardValidatedReducer(private val isValid: Boolean) : (ESimPurchaseViewState) -> ESimPurchaseViewState {
        override fun invoke(viewState: ESimPurchaseViewState) = viewState.withCreditCardValidity(isValid)
    }

    private object PaymentFailedReducer : (ESimPurchaseViewState) -> ESimPurchaseViewState {
        override fun invoke(viewState: ESimPurchaseViewState) = viewState.withProgressCleared()
    }

    private object PaymentStartedReducer : (ESimPurchaseViewState) -> ESimPurchaseViewState {
        override fun invoke(viewState: ESimPurchaseViewState) = viewState.withInProgress()
    }

    private object PurchaseStartedReducer : (ESimPurchaseViewState) -> ESimPurchaseViewState {
        override fun invoke(viewState: ESimPurchaseViewState) = viewState.withInProgress()
    }

    private object PurchaseFinishedReducer : (ESimPurchaseViewState) -> ESimPurchaseViewState {
        override fun invoke(viewState: ESimPurchaseViewState) = viewState.withProgressCleared()
    }

    fun createDataPlanOrder(
        purchase: ESimDataPlanToPurchase,
        eSimId: String?,
        calledFromRetry: Boolean = false
    ) {
        // A stored order is reused unless calledFromRetry is true. For example, a second call with
        // retry false and an order present does nothing.
        if (calledFromRetry || currentState.dataPlanOrder == null) {
            launch("createDataPlanOrder") {
                try {
                    // Arguments go in as plan id, start date, then the nullable eSimId.
                    val orderWithPaymentIntent = purchaseService(
                        purchase.dataPlan.id,
                        purchase.startDate,
                        eSimId
                    )

                    reduce(OrderCreatedReducer(orderWithPaymentIntent))
                } catch (e: ESimPurchaseException) {
                    sendEvent(CreditCardError())
                }
            }
        }
    }

    /**
     * Passes the card form's validity into the view state through CreditCardValidatedReducer.
     */
    fun onCreditCardFormValidated(isValid: Boolean) {
        launch("onCreditCardFormValidated") {
            reduce(CreditCardValidatedReducer(isValid))
        }
    }
}
