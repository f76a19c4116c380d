package app.viewstate

import logging2.LoggerProvider
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.ObservableTransformer

fun <T : Any> createObservable(doStuff: (ObservableEmitter<T>) -> Unit): Observable<T> {
    return createFromEmitter(doStuff)
}

/**
 * doStuff runs inside the emitter callback, once per subscription.
 */
private fun <T : Any> createFromEmitter(doStuff: (ObservableEmitter<T>) -> Unit): Observable<T> {
    return Observable.create {
        runAndComplete(doStuff, it)
    }
}

/**
 * The emitter is completed as soon as doStuff returns, so doStuff must emit synchronously;
 * anything it emits later arrives after completion.
 */
private fun <T : Any> runAndComplete(doStuff: (ObservableEmitter<T>) -> Unit, emitter: ObservableEmitter<T>) {
    doStuff(emitter)
    emitter.completeIfNotDisposed()
}

// Runs doStuff for every action; the optional parts switch schedulers, map errors to a result
// (after logging them) and emit an initial result per action.
fun <A : Action, R : ResultMarker> createTransformer(
    schedulers: SchedulerProvider? = null,
    initialResult: ((a: A) -> R)? = null,
    errorResult: ((t: Throwable) -> R)? = null,
    doStuff: (ObservableEmitter<R>, A) -> Unit
): ObservableTransformer<A, R> {
    return ObservableTransformer<A, R> {
        actions ->  applyActions(schedulers, errorResult, initialResult, doStuff, actions)
    }
}

/**
 * createTransformer on these schedulers, with doStuff run on the emitter as receiver and given the
 * action.
 */
fun <A : Action, R : ResultMarker> SchedulerProvider.createActionProcessor(
    initialResult: ((a: A) -> R)? = null,
    errorResult: ((t: Throwable) -> R)? = null,
    doStuff: ObservableEmitter<R>.(A) -> Unit
): ObservableTransformer<A, R> =
    createTransformer(this, initialResult, errorResult) { emitter, action -> emitter.doStuff(action) }

// The same, with the schedulers given first (the onboarding's view models call it so).
@JvmName("createActionProcessorFrom")
fun <A : Action, R : ResultMarker> createActionProcessor(
    processorFactory: SchedulerProvider,
    onStart: ((a: A) -> R)? = null,
    onError: ((t: Throwable) -> R)? = null,
    onExecute: ObservableEmitter<R>.(A) -> Unit
): ObservableTransformer<A, R> = processorFactory.createActionProcessor(onStart, onError, onExecute)

/**
 * Each null argument skips its step. Order matters: error mapping wraps the scheduled stream, and
 * the initial result is added last, outside both. The error is logged before errorResult runs, so
 * it is logged even if errorResult throws.
 */
private fun <A : Action, R : ResultMarker> applyActions(
    schedulers: SchedulerProvider?,
    errorResult: ((t: Throwable) -> R)?,
    initialResult: ((a: A) -> R)?,
    doStuff: (ObservableEmitter<R>, A) -> Unit,
    actions: Observable<A>
): ObservableSource<R> {
    return actions.flatMap { action ->
        createObservable<R> { emitter -> doStuff(emitter, action) }
            .let { if (schedulers != null) it.subscribeOn(schedulers.ioScheduler()).observeOn(schedulers.mainThreadScheduler()) else it }
            .let { if (errorResult != null) it.onErrorReturn { LoggerProvider.getLogger().logError(it); errorResult(it) } else it }
            .let { if (initialResult != null) it.startWithItem(initialResult(action)) else it }
    }
}

/**
 * Completes only while isDisposed is false, so calling it twice or after disposal is harmless.
 */
fun <T : Any> ObservableEmitter<T>.completeIfNotDisposed() {
    if (!isDisposed) {
        onComplete()
    }
}


fun <T : Any> ObservableEmitter<in T>.emitIfNotDisposed(item: T) {
    if (!isDisposed) {
        onNext(item)
    }
}
