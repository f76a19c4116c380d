package payment2

import yf.c_2

/**
 * A data class toString prints cardNumber in full, so keep instances out of logs.
 */
data class CardTokenizationRequest(
    @c_2("cardNumber")
    val cardNumber: String,
)
