package checkout

import yf.c_2

/**
 * redirectLink is nullable, so callers must handle its absence before redirecting.
 */
data class CheckoutPaymentResponse(
    @c_2("redirect_link") val redirectLink: String?
)
