/*
 * Puts a checkout response's optional eSIM, converted when present, into a PurchaseResult.
 */
package conversion

import checkout.CheckoutSessionIdResponse
import esim.mapping.toESimCard
import payment.PurchaseResult

fun CheckoutSessionIdResponse.toSummary(): PurchaseResult {
    return PurchaseResult(eSim = eSim?.toESimCard())
}
