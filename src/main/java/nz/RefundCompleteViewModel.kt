package nz

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.GetOrderByIdUseCase
import app.viewstate.ViewStateNonParcelableEvent
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Written to join RefundCompleteFragment (its class stands nowhere in the first commit): loads the
 * completed order by id and publishes it with its short code as the reference.
 */
class RefundCompleteViewModel : ViewModel(), KoinComponent {
    private val service by inject<GetOrderByIdUseCase>()
    private val states = BehaviorSubject.create<RefundCompleteViewState>()

    fun observeState(render: (RefundCompleteViewState) -> Unit): Disposable =
        states.subscribe { render(it) }

    fun load(orderId: String) {
        viewModelScope.launch {
            val order = withContext(Dispatchers.IO) { service.invoke(orderId) } ?: return@launch
            states.onNext(RefundCompleteViewState(ViewStateNonParcelableEvent(order), order.shortCode))
        }
    }
}
