/*
 * Wraps a value so its handler runs at most once until resetConsumed clears the flag.
 */
package app.viewstate

import java.util.concurrent.atomic.AtomicBoolean

abstract class ConsumableEvent<T>(private val argument: T, protected open val isConsumed: AtomicBoolean = AtomicBoolean(false)) {

    private fun getAndSetConsumed(setAsConsumed: Boolean) = isConsumed.getAndSet(setAsConsumed)

    fun handleIfNotConsumed(action: (T) -> Unit) {
        // getAndSet makes the check and the mark one atomic step, so racing callers run action
        // only once.
        if (!getAndSetConsumed(true)) {
            action.invoke(argument)
        }
    }

    fun resetConsumed() {
        isConsumed.set(false)
    }
}
