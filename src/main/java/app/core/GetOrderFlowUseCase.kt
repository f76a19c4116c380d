/*
 * Contract exposing a Flow of Order values for a reference number.
 */
package app.core

import kotlinx.coroutines.flow.Flow
import order.Order

interface GetOrderFlowUseCase {
    operator fun invoke(referenceNo: String): Flow<Order>
}
