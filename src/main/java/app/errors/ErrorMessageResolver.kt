/*
 * Single-method contract mapping an HTTP code, message and Stripe error to text.
 */
package app.errors

import com.stripe.android.core.StripeError

fun interface ErrorMessageResolver {
    fun resolveMessage(httpCode: Int, errorMessage: String?, stripeError: StripeError?): String?
}
