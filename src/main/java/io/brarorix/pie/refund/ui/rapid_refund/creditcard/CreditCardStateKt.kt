/*
 * Pure state transitions for CreditCardStripeViewState, plus extraction of a Stripe decline code.
 * Each internal with* function delegates to a private copy* helper that returns a changed copy and
 * leaves the receiver as it is. The helpers read creditCardDetails and stripeConfig through the
 * view state's getters, which derive them from the current mode. This lets a transition carry one
 * value over from the previous mode while replacing the other.
 */
package io.brarorix.pie.refund.ui.rapid_refund.creditcard

import app.payment.card.CreditCardDetails
import com.stripe.android.exception.CardException
import io.brarorix.pie.common.domain.model.payout.StripeConfig
import io.brarorix.pie.refund.ui.rapid_refund.creditcard.CreditCardMode.DetailsMode
import io.brarorix.pie.refund.ui.rapid_refund.creditcard.CreditCardMode.FormMode

/**
 * Switches to the form but keeps any card details from the current mode; inProgress is left
 * unchanged, unlike the other mode switches.
 */
private fun CreditCardStripeViewState.copyWithFormMode(
        stripeConfig: StripeConfig
): CreditCardStripeViewState = copy(
        mode = FormMode(
                stripeConfig= stripeConfig,
                creditCardDetails= creditCardDetails))

/**
 * Drops the Stripe config, so stripeConfig reads null until a FormMode is set again.
 */
private fun CreditCardStripeViewState.copyWithDetailsMode(
        details: CreditCardDetails
): CreditCardStripeViewState = copy(
        mode = DetailsMode(
                creditCardDetails = details,
                stripeConfig = null),
        inProgress = false)

/**
 * Like the details switch above, but carries over the current stripeConfig, which is still null if
 * the previous mode had none.
 */
private fun CreditCardStripeViewState.copyWithDetailsKeepingStripe(
        details: CreditCardDetails
): CreditCardStripeViewState = copy(
        mode = DetailsMode(
                creditCardDetails = details,
                stripeConfig = stripeConfig),
        inProgress = false)

private fun CreditCardStripeViewState.copyWithFormValid(
        valid: Boolean
): CreditCardStripeViewState = copy(isCreditCardFormValid = valid)

private fun CreditCardStripeViewState.copyWithInProgress(
): CreditCardStripeViewState = copy(inProgress = true)

/**
 * Opens an empty form: unlike copyWithFormMode, any existing card details are discarded.
 */
private fun CreditCardStripeViewState.copyWithStripeForm(
        stripeConfig: StripeConfig
): CreditCardStripeViewState = copy(
        mode = FormMode(
                creditCardDetails = null,
                stripeConfig = stripeConfig),
        inProgress = false)

/**
 * Clears only the progress flag; mode and form validity are kept.
 */
private fun CreditCardStripeViewState.copyReset(
): CreditCardStripeViewState = copy(inProgress = false)

internal fun CreditCardStripeViewState.withFormMode(
        stripeConfig: StripeConfig
): CreditCardStripeViewState = this.copyWithFormMode(stripeConfig)

internal fun CreditCardStripeViewState.withDetailsMode(
        creditCardDetails: CreditCardDetails
): CreditCardStripeViewState = this.copyWithDetailsMode(creditCardDetails)

internal fun CreditCardStripeViewState.withDetailsKeepingStripe(
        creditCardDetails: CreditCardDetails
): CreditCardStripeViewState = this.copyWithDetailsKeepingStripe(creditCardDetails)

internal fun CreditCardStripeViewState.withFormValid(
        isValid: Boolean
): CreditCardStripeViewState = this.copyWithFormValid(isValid)

internal fun CreditCardStripeViewState.withInProgress(
): CreditCardStripeViewState = this.copyWithInProgress()

internal fun CreditCardStripeViewState.withStripeForm(
        stripeConfig: StripeConfig
): CreditCardStripeViewState = this.copyWithStripeForm(stripeConfig)

internal fun CreditCardStripeViewState.reset(
): CreditCardStripeViewState = this.copyReset()

// Null unless the Stripe error matches one of the listed card error codes
private fun CardException.declineCodeOf(): String? {
    // For example, code "expired_card" returns stripeError.declineCode, and any unlisted code
    // returns null; a listed code can also give null when declineCode is null.
    val validCodes = arrayListOf(
            "card_declined",
            "expired_card",
            "incorrect_cvc",
            "processing_error",
            "invalid_number",
            "invalid_expiry_month",
            "invalid_expiry_year",
            "invalid_cvc")
    // If stripeError is null, contains(null) is false, so the result is null.
    return if (validCodes.contains(stripeError?.code)) stripeError?.declineCode else null
}

internal fun CardException.toDeclineCode(): String? =
        declineCodeOf()
