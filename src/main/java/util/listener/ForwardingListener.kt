package util.listener

import androidx.core.util.Consumer

// Passes every value on to the listener set last.
open class ForwardingListener<T> : Consumer<T> {
    private var listener: Consumer<T>? = null

    /**
     * Accepting before a listener is set, or after it was set to null, throws.
     */
    override fun accept(value: T) {
        (listener ?: throw NullPointerException("Listener is not set."))
            .accept(value)
    }

    fun setListener(newListener: Consumer<T>?) {
        listener = newListener
    }
}
