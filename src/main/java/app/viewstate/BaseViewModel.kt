package app.viewstate

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * Rx view model: dispatched actions run through actionProcessor, and every result is folded into
 * the state with ViewStateResult.withResult. A finished state is kept in the SavedStateHandle;
 * a restored state passes through getInitialState first.
 */
abstract class BaseViewModel<A : Action, R : ResultMarker, VS : ViewStateResult<R>>(
    private val savedStateHandle: SavedStateHandle,
    actionProcessor: ObservableTransformer<A, R>,
    initialState: VS,
) : ViewModel() {

    private val actions = PublishSubject.create<A>()

    private val viewStates: BehaviorSubject<VS> by lazy {
        val restored = savedStateHandle.get<VS>(KEY_VIEW_STATE)
        BehaviorSubject.createDefault(restored?.let(::getInitialState) ?: initialState)
    }

    private val disposables = CompositeDisposable()

    val state: VS
        get() = viewStates.value!!

    init {
        disposables.add(
            actions.compose(actionProcessor)
                .subscribe { result -> updateState(result) }
        )
    }

    /**
     * Adjusts a state restored from the SavedStateHandle before it is used; unchanged by default.
     */
    open fun getInitialState(viewState: VS): VS = viewState

    @Suppress("UNCHECKED_CAST")
    private fun updateState(result: R) {
        val newState = state.withResult(result) as VS
        if (newState.isFinished()) {
            savedStateHandle[KEY_VIEW_STATE] = newState
        }
        viewStates.onNext(newState)
    }

    fun dispatch(action: A) {
        actions.onNext(action)
    }

    /**
     * Calls render with the current state and every later one; dispose the result to stop.
     */
    fun observeState(render: (VS) -> Unit): Disposable = viewStates.subscribe { render(it) }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    private companion object {
        const val KEY_VIEW_STATE = "base_view_state"
    }
}
