/*
 * Runs the purchase of an eSIM data plan, keeping an in-progress flag and the current data plan
 * order in view state and sending one-off PurchaseState effects to the screen. createDataPlanOrder
 * must store an order first, because onPurchaseButtonClicked does nothing without one. A plan that
 * needs no payment is bought straight away; otherwise the card data goes through
 * createOrderUseCase, and a successful token becomes a redirect link. The session token that comes
 * back later is exchanged for the card in onSessionTokenReceived. Each ESimPurchaseException
 * becomes a CreditCardError effect.
 */
package io.brarorix.pie.esim.ui.purchase_old

import androidx.lifecycle.SavedStateHandle
import app.core.GetCardUseCase
import app.core.GetEsimCardByOrderUseCase
import app.core.GetEsimCardUseCase
import app.core.ProviderTokenResolver
import app.core.TravelDateFunction
import app.esim.purchase.ESimPurchaseViewState
import purchase.markInProgress
import purchase.markNotInProgress
import purchase.withDataPlanOrder
import app.mvi.MviViewModel
import app.repository.TokenRepository
import io.brarorix.pie.common.domain.model.esim.ESimDataPlanToPurchase
import io.brarorix.pie.common.domain.model.esim.ESimPurchaseException
import org.koin.core.component.inject
import payment.CreditCardData

class ESimPurchaseViewModelOld(
    savedStateHandle: SavedStateHandle,
) : MviViewModel<ESimPurchaseViewState, PurchaseState>(savedStateHandle, ESimPurchaseViewState()) {

    private val createOrderUseCase: GetCardUseCase by inject()
    private val esimRepository: TravelDateFunction by inject()
    private val cardMapper: ProviderTokenResolver by inject()
    private val cardFromTokenUseCase:
            GetEsimCardUseCase by inject()
    private val paymentUseCase:
            GetEsimCardByOrderUseCase by inject()

    /**
     * Idle means no purchase or token exchange is currently marked in progress.
     */
    override fun isIdle(viewState: ESimPurchaseViewState): Boolean {
        return !viewState.inProgress
    }

    fun onPurchaseButtonClicked(creditCardDataProvider: () -> CreditCardData) {
        // The card data provider is called only when the order needs payment, so free plans never
        // ask for card data.
        val dataPlanToPurchase = currentState.dataPlanOrder ?: return
        val card = if (dataPlanToPurchase.paymentRequired) {
            creditCardDataProvider()
        } else {
            null
        }

        // The flag is set before the work and cleared after the try; a throwable other than
        // ESimPurchaseException skips that final reduce.
        launchWithState("purchaseDataPlan") {
            reduce { markInProgress(this) }

            try {
                if (!dataPlanToPurchase.paymentRequired) {
                    val esimCard = paymentUseCase.invoke(dataPlanToPurchase)
                    dispatchEffect(PurchaseState.ESimCardPurchases(esimCard))
                } else {
                    // also returns the card itself, so the elvis branch runs only when card is
                    // null.
                    card?.also {
                        // Success passes its token and the order to cardMapper for the redirect
                        // link, Idle is reported as a card error, and NetworkError passes on its
                        // throwable.
                        when (val result = createOrderUseCase.invoke(it)) {
                            is TokenRepository.TokenResult.Success -> {
                                val redirectLink = cardMapper.invoke(
                                    result.token,
                                    dataPlanToPurchase
                                )
                                dispatchEffect(PurchaseState.RedirectLink(redirectLink))
                            }

                            is TokenRepository.TokenResult.Idle -> {
                                dispatchEffect(PurchaseState.CreditCardError)
                            }

                            is TokenRepository.TokenResult.NetworkError -> {
                                dispatchEffect(PurchaseState.NetworkError(result.throwable))
                            }
                        }
                    } ?: dispatchEffect(PurchaseState.CreditCardError)
                }
            } catch (e: ESimPurchaseException) {
                dispatchEffect(PurchaseState.CreditCardError)
            }

            reduce { markNotInProgress(this) }
        }
    }

    /**
     * Reports the error without touching the in-progress flag.
     */
    fun onSessionTokenError() {
        launchWithState("sessionTokenError") {
            dispatchEffect(PurchaseState.CreditCardError)
        }
    }

    fun onSessionTokenReceived(sessionToken: String) {
        launchWithState("sendSessionToken") {
            reduce { markInProgress(this) }
            try {
                val card = cardFromTokenUseCase.invoke(sessionToken)
                dispatchEffect(PurchaseState.ESimCardPurchases(card))
            } catch (e: ESimPurchaseException) {
                dispatchEffect(PurchaseState.CreditCardError)
            }
            reduce { markNotInProgress(this) }
        }
    }

    /**
     * Reports any throwable it is given as a GenericError and clears the in-progress flag, so the
     * screen does not stay busy.
     */
    override suspend fun defaultErrorHandler(
        t: Throwable,
        reduce: suspend (ESimPurchaseViewState.() -> ESimPurchaseViewState) -> Unit
    ) {
        dispatchEffect(PurchaseState.GenericError(t))
        reduce { markNotInProgress(this) }
    }


    fun createDataPlanOrder(
        dataPlanToPurchase: ESimDataPlanToPurchase,
        token: String?,
        force: Boolean = false
    ) {
        // If an order is already stored, a call with force false returns at once; force = true
        // requests a new order and replaces the stored one.
        if (!force && currentState.dataPlanOrder != null) return

        // No in-progress mark here, so isIdle stays true while the order is fetched.
        launchWithState("createDataPlanOrder") {
            try {
                val order = esimRepository.invoke(
                    dataPlanToPurchase.dataPlan.id,
                    dataPlanToPurchase.startDate,
                    token
                )
                reduce { withDataPlanOrder(this, order) }
            } catch (e: ESimPurchaseException) {
                dispatchEffect(PurchaseState.CreditCardError)
            }
        }
    }
}
