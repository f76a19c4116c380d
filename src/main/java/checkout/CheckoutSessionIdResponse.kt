package checkout

import app.dataplan.ESimCardResponse
import yf.c_2

/**
 * eSim is nullable; callers must check it before using the card.
 */
data class CheckoutSessionIdResponse(
    @c_2("esim") val eSim: ESimCardResponse?
)
