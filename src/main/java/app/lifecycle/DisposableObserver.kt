package app.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class DisposableObserver: DefaultLifecycleObserver {

    val disposables = p00.a_2()

    // Everything collected so far is released when the owner stops
    override fun onStop(owner: LifecycleOwner) {
        disposables.d()
        // Default onStop is empty, so releasing before this call changes nothing.
        super.onStop(owner)
    }
}
