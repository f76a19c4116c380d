package app.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.disposables.CompositeDisposable

class DisposableObserver: DefaultLifecycleObserver {

    val disposables = CompositeDisposable()

    // Everything collected so far is released when the owner stops
    override fun onStop(owner: LifecycleOwner) {
        disposables.clear()
        // Default onStop is empty, so releasing before this call changes nothing.
        super.onStop(owner)
    }
}
