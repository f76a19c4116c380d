/*
 * Runs a supplied action when the owner is destroyed, after the base class detaches this observer.
 */
package app.lifecycle

import androidx.lifecycle.LifecycleOwner

class ActionLifecycleObserver(
    private val onDestroyAction: (LifecycleOwner) -> Unit
) : LifecycleObserverBase() {

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        onDestroyAction(owner)
    }
}
