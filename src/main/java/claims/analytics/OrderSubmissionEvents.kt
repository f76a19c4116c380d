/*
 * Analytics hooks for order submission milestones, each taking an order id and, except JP terms, a
 * JP flag.
 */
package claims.analytics

interface OrderSubmissionEvents {
    fun refundRequestSubmitted(isJpContext: Boolean, orderId: String)
    fun allProofsSubmitted(isJpContext: Boolean, orderId: String)
    fun refundRequestReview(isJpContext: Boolean, orderId: String)
    fun jpTermsAgreed(orderId: String)
    fun termsAndConditionsAgreed(isJpContext: Boolean, orderId: String)
}
