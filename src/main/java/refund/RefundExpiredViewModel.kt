/*
 * Fetches one order by id on the IO dispatcher for the refund-expired screen; a missing order
 * reaches the caller as a NullPointerException.
 */
package refund

import androidx.lifecycle.ViewModel
import app.core.GetOrderByIdUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import order.Order
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class RefundExpiredViewModel : ViewModel(), KoinComponent {
    /**
     * Koin resolves the use case lazily, on the first loadOrder call.
     */
    private val getOrderById by inject<GetOrderByIdUseCase>()

    /**
     * Loads the expired order on the IO dispatcher.
     */
    suspend fun loadOrder(orderId: String): Order = withContext(Dispatchers.IO) { getOrderById(orderId)!! }
}
