/*
 * Extension helpers that each return the result of copy() on an ESimPurchaseViewState with one
 * field changed, plus a reader for a Stripe card decline message.
 */
package purchasestate

import com.stripe.android.exception.CardException
import esim.model.DataPlanOrder
import esim.purchase.ESimPurchaseViewState

internal fun ESimPurchaseViewState.withDataPlanOrder(dataPlanOrder: DataPlanOrder): ESimPurchaseViewState =
    copy(dataPlanOrder = dataPlanOrder)

/**
 * withInProgress and withProgressCleared set and reset the same inProgress flag, and leave every
 * other field as it was.
 */
internal fun ESimPurchaseViewState.withInProgress(): ESimPurchaseViewState = copy(inProgress = true)

internal fun ESimPurchaseViewState.withProgressCleared(): ESimPurchaseViewState = copy(inProgress = false)

internal fun ESimPurchaseViewState.withCreditCardValidity(isValid: Boolean): ESimPurchaseViewState =
    copy(isCreditCardValid = isValid)

/**
 * The decline text Stripe sends with the card error, or null when it sent none.
 */
internal fun declineMessage(exception: CardException): String? = exception.stripeError?.message ?: exception.message
