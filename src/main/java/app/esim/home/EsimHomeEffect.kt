/*
 * Sealed set of results that EsimHomeViewModel emits while processing a GetDataAction; three of
 * them carry data: an eSIM card, a failure Throwable or an unfinished order.
 */
package app.esim.home

import app.viewstate.ResultMarker
import io.brarorix.pie.common.domain.model.esim.ESimCard
import order.Order

sealed class EsimHomeEffect : ResultMarker {
    object DoneResult : EsimHomeEffect()
    object ReadyResult : EsimHomeEffect()
    data class ESimCardResult(val eSimCard: ESimCard) : EsimHomeEffect()
    object MarketingShownResult : EsimHomeEffect()
    object SuccessResult : EsimHomeEffect()
    data class ErrorResult(val t: Throwable) : EsimHomeEffect()
    data class IncompleteOrderResult(val order: Order) : EsimHomeEffect()
}
