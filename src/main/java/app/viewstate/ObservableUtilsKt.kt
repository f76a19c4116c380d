package app.viewstate

import logging2.LoggerProvider
import m00.c_2
import m00.d_2
import m00.f_2
import m00.g_2

fun <T> createObservable(doStuff: (d_2<T>) -> Unit): c_2<T> {
    return createFromEmitter(doStuff)
}

/**
 * doStuff runs inside the emitter callback, once per subscription.
 */
private fun <T> createFromEmitter(doStuff: (d_2<T>) -> Unit): c_2<T> {
    return c_2.i {
        runAndComplete(doStuff, it)
    }
}

/**
 * The emitter is completed as soon as doStuff returns, so doStuff must emit synchronously;
 * anything it emits later arrives after completion.
 */
private fun <T> runAndComplete(doStuff: (d_2<T>) -> Unit, emitter: d_2<T>) {
    doStuff(emitter)
    emitter.completeIfNotDisposed()
}

// Runs doStuff for every action; the optional parts switch schedulers, map errors to a result
// (after logging them) and emit an initial result per action.
fun <A : Action, R : ResultMarker> createTransformer(
    schedulers: SchedulerProvider? = null,
    initialResult: ((a: A) -> R)? = null,
    errorResult: ((t: Throwable) -> R)? = null,
    doStuff: (d_2<R>, A) -> Unit
): g_2<A, R> {
    return g_2<A, R> {
        actions ->  applyActions(schedulers, errorResult, initialResult, doStuff, actions)
    }
}

/**
 * Each null argument skips its step. Order matters: error mapping wraps the scheduled stream, and
 * the initial result is added last, outside both. The error is logged before errorResult runs, so
 * it is logged even if errorResult throws.
 */
private fun <A : Action, R : ResultMarker> applyActions(
    schedulers: SchedulerProvider?,
    errorResult: ((t: Throwable) -> R)?,
    initialResult: ((a: A) -> R)?,
    doStuff: (d_2<R>, A) -> Unit,
    actions: c_2<A>
): f_2<R> {
    return actions.L { action ->
        createObservable<R> { emitter -> doStuff(emitter, action) }
            .let { if (schedulers != null) it.K(schedulers.ioScheduler()).y(schedulers.mainThreadScheduler()) else it }
            .let { if (errorResult != null) it.B { LoggerProvider.getLogger().logError(it); errorResult(it) } else it }
            .let { if (initialResult != null) it.G(initialResult(action)) else it }
    }
}

/**
 * Completes only while a() is false, so calling it twice or after a() turns true is harmless.
 */
fun <T> d_2<T>.completeIfNotDisposed() {
    if (!a()) {
        onComplete()
    }
}


fun <T> d_2<in T>.emitIfNotDisposed(item: T) {
    if (!a()) {
        c(item)
    }
}
