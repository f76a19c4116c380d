/*
 * Fetches an order by id through a Koin-injected use case, running the call on Dispatchers.IO.
 */
package app.refund2

import androidx.lifecycle.ViewModel
import app.core.GetOrderByIdUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import order.Order
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class RefundDeclinedViewModel : ViewModel(), KoinComponent {
    private val service by inject<GetOrderByIdUseCase>()

    /**
     * If the use case returns null, the assertion throws NullPointerException to the caller.
     */
    suspend fun getOrder(orderId: String): Order = withContext(Dispatchers.IO) { service.invoke(orderId)!! }
}
