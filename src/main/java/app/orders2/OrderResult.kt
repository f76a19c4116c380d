/*
 * Results the order feature emits: refresh yields IdleResult, loading yields DataResult, and
 * submitting yields OrderSubmittedResult, true when the fetched order has a counter.
 */
package app.orders2

import app.refund.review.RefundReviewData
import app.viewstate.ResultMarker

sealed class OrderResult : ResultMarker
{
	object IdleResult : OrderResult()
	data class ErrorResult(val t : Throwable) : OrderResult()
	data class DataResult(val data : RefundReviewData) : OrderResult()
	data class OrderSubmittedResult(val hasCounter: Boolean) : OrderResult()
}
