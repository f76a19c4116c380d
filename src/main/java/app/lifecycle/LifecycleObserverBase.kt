package app.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Subclasses that override onDestroy must call super, or the observer stays registered.
 */
open class LifecycleObserverBase: DefaultLifecycleObserver {

    // Detaches itself once the owner is destroyed
    override fun onDestroy(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
    }
}
