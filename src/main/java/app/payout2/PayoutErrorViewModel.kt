/*
 * Fetches the current user by running the Koin-injected use case on the IO dispatcher, so the
 * calling coroutine's thread is not blocked.
 */
package app.payout2

import app.account.User
import androidx.lifecycle.ViewModel
import app.core.GetOrFetchUserUseCase as GetUserUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PayoutErrorViewModel : ViewModel(), KoinComponent {

    private val useCase: GetUserUseCase by inject()

    suspend fun getUser(): User = withContext(Dispatchers.IO) { useCase.invoke() }
}
