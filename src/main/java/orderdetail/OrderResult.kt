/*
 * Results the order detail processors emit: state markers, a wrapped error, the section list built
 * for an order, and a navigation target with an optional location.
 */
package orderdetail

import android.location.Location
import app.viewstate.ResultMarker
import order.Order
import proof.section.BaseSection
import proof.section.StepsSection

sealed class OrderResult : ResultMarker {

    object Idle : OrderResult()
    object Loading : OrderResult()
    object Completed : OrderResult()

    data class ErrorResult(val t: Throwable) : OrderResult()

    data class SectionsResult(val order: Order, val sections: List<BaseSection>) : OrderResult()

    data class NavigateToSectionResult(val section: StepsSection, val location: Location?) :
        OrderResult()

}
