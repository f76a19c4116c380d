package checkout

import yf.c_2

/**
 * checkoutPayment is nullable, so check it before reading its redirectLink.
 */
data class CheckoutPaymentWrapperResponse(
    @c_2("checkout_payment") val checkoutPayment: CheckoutPaymentResponse?
)
