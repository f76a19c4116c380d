package app.context

import android.content.Context
import java.util.concurrent.CopyOnWriteArraySet

class ContextHolder {

    /**
     * Duplicate listeners are ignored, and setContext can iterate while listeners are added or
     * removed.
     */
    private val listeners = CopyOnWriteArraySet<ContextListener>()

    @Volatile
    private var currentContext: Context? = null

    val context: Context?
        get() = currentContext

    /**
     * Adds a context listener. If a context is set, their
     * [ContextListener.onContextChanged] will be called
     * with the context as a parameter.
     */
    fun addListener(listener: ContextListener) {
        // A new listener gets the current context immediately, without waiting for the next
        // setContext.
        currentContext?.let(listener::onContextChanged)
        listeners.add(listener)
    }

    fun removeListener(listener: ContextListener) {
        listeners.remove(listener)
    }

    fun clearContext() {
        // Listeners are not notified and keep the last context they received.
        currentContext = null
    }

    fun setContext(context: Context) {
        currentContext = context
        listeners.forEach { it.onContextChanged(context) }
    }

}
