package app.mvi

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.shareIn
import org.koin.core.component.KoinComponent

/**
 * Base view model for screens built on MviActionsProcessor: work is launched as actions keyed
 * by id (a new action cancels a running one with the same id), state changes are reducers, and
 * one-off events go through [events]. The state is restored from the SavedStateHandle and saved
 * back whenever [isIdle] accepts it.
 */
abstract class MviViewModel<VS : ViewState, E : UiEvent>(
    private val savedStateHandle: SavedStateHandle,
    initialState: VS,
) : ViewModel(), KoinComponent {

    private val processor = MviActionsProcessor(
        initialViewState = savedStateHandle.get<VS>(KEY_VIEW_STATE) ?: initialState,
        coroutineScope = viewModelScope
    )

    private val eventChannel = Channel<E>(capacity = Channel.UNLIMITED)

    val viewState: StateFlow<VS> = processor.getViewState().asStateFlow()

    // Shared, so that each collector (a screen and the form it hosts) sees every event; the
    // channel keeps the events sent while nothing collects.
    val events: Flow<E> = eventChannel.receiveAsFlow().shareIn(viewModelScope, SharingStarted.WhileSubscribed())

    val currentState: VS
        get() = viewState.value

    init {
        // The restored or initial state is already saved; only later states are written.
        viewState.drop(1)
            .onEach { state -> if (isIdle(state)) savedStateHandle[KEY_VIEW_STATE] = state }
            .launchIn(viewModelScope)
    }

    /**
     * Whether the state is settled (no work in progress), so it is safe to save and restore.
     */
    abstract fun isIdle(viewState: VS): Boolean

    /**
     * Called with any error thrown by a launched block; [reduce] still updates the state.
     */
    protected abstract suspend fun defaultErrorHandler(
        throwable: Throwable,
        reduce: suspend (VS.() -> VS) -> Unit,
    )

    protected fun sendEvent(event: E) {
        eventChannel.trySend(event)
    }

    /**
     * Runs [block] as the action [id], off the main thread by default (the blocks call the
     * blocking use cases), while the processor applies the reducers on the main thread; errors
     * other than cancellation go to defaultErrorHandler.
     */
    protected fun launch(
        id: String,
        dispatcher: CoroutineDispatcher = Dispatchers.IO,
        block: suspend ActionScope<VS>.() -> Unit,
    ) {
        processor.dispatch(MviAction(id, dispatcher) {
            flow {
                val scope = ActionScope(this)
                try {
                    scope.block()
                } catch (e: CancellationException) {
                    throw e
                } catch (t: Throwable) {
                    defaultErrorHandler(t, scope::reduce)
                }
            }
        })
    }

    // The names the payout method selection screen calls these by.
    protected fun launchAction(actionName: String, block: suspend ActionScope<VS>.() -> Unit) = launch(actionName, block = block)

    protected fun dispatchEvent(event: E) = sendEvent(event)

    /**
     * Runs [block] as the action [actionName]; its errors go to [onException] instead of
     * defaultErrorHandler.
     */
    protected fun launchActionCatching(
        actionName: String,
        onException: suspend (Throwable, suspend (VS.() -> VS) -> Unit) -> Unit,
        block: suspend ActionScope<VS>.() -> Unit,
    ) = launch(actionName) {
        try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            onException(t, ::reduce)
        }
    }

    override fun onCleared() {
        processor.cancelJobs()
        super.onCleared()
    }

    class ActionScope<VS : ViewState>(private val collector: FlowCollector<(VS) -> VS>) {
        suspend fun reduce(reducer: VS.() -> VS) {
            collector.emit(reducer)
        }

        suspend fun dispatchReduce(reducer: VS.() -> VS) = reduce(reducer)
    }

    private companion object {
        const val KEY_VIEW_STATE = "mvi_view_state"
    }
}
