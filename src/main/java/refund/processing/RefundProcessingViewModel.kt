package refund.processing

import androidx.lifecycle.ViewModel
import app.core.GetOrderByIdUseCase
import app.core.UserSupplier
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import order.Order
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class RefundProcessingViewModel :
    ViewModel(),
    KoinComponent {

    // For getting the pay-out method(s) user has set up
    private val payoutMethodUseCase by inject<UserSupplier>()

    // For fetching the order
    private val orderUseCase by inject<GetOrderByIdUseCase>()

    /**
     * Gets the order.
     */
    suspend fun getOrder(orderId: String): Order {
        // Runs the lookup on the IO dispatcher, so callers may suspend from the main thread.
        return withContext(Dispatchers.IO) {
            orderUseCase(orderId)!!
        }
    }

    /**
     * Has a pay-out method already been set up?
     */
    suspend fun hasPayoutMethod(): Boolean {
        return withContext(Dispatchers.IO) {
            // False when there is no user, no payable account, or no payout method.
            payoutMethodUseCase()?.payableAccount?.payoutMethod != null
        }
    }
}
