/*
 * Turns dispatched actions into view states. Actions wait in an unbounded channel and run one by
 * one, each in a scope kept for its id; a repeated id first cancels and awaits its earlier work.
 * Every reducer they emit is applied to the state one at a time on Main.
 */
package app.mvi

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

class MviActionsProcessor<VS : ViewState>(initialViewState: VS, coroutineScope: CoroutineScope) {
    private val state = MutableStateFlow(value = initialViewState)
    private val actions = Channel<MviAction<VS>>(capacity = Channel.UNLIMITED)
    /**
     * Holds one scope per action id; it is created on first use and reused, and entries are never
     * removed.
     */
    private val jobs = HashMap<String, CoroutineScope>()

    private suspend fun cancelAndAwait(job: Job) {
        // The children are copied first, so exactly the ones being cancelled are the ones joined.
        val children = job.children.toList()
        job.cancelChildren()
        children.joinAll()
    }

    fun dispatch(action: MviAction<VS>) {
        actions.trySend(element = action)
    }

    fun getViewState(): MutableStateFlow<VS> = state

    /**
     * Runs only from onEach in init, on a dispatcher limited to one at a time, so reducers never
     * interleave.
     */
    private fun reduce(reducer: (VS) -> VS) {
        state.value = reducer(state.value)
    }

    fun cancelJobs() {
        jobs.values.forEach(CoroutineScope::cancel)
    }

    private fun collectAndProcessActions(): Flow<(VS) -> VS> = channelFlow {
        actions.receiveAsFlow().collect { action: MviAction<VS> ->
            val job = jobs.getOrPut(action.id) {
                // The new SupervisorJob replaces the collector's job, so one failing process does
                // not cancel the others.
                CoroutineScope(context = coroutineContext + SupervisorJob())
            }

            // Work still running for the same action id is cancelled and awaited first
            job.coroutineContext[Job]?.let { job: Job ->
                cancelAndAwait(job)
            }

            job.launch(action.dispatcher) {
                action.process().collect { reducer ->
                    send(reducer)
                }
            }
        }
    }

    init {
        collectAndProcessActions()
            .flowOn(context = Dispatchers.Main)
            .onEach(action = ::reduce)
            .flowOn(context = Dispatchers.Main.limitedParallelism(parallelism = 1))
            .launchIn(scope = coroutineScope)
    }
}
