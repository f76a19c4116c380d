/*
 * Adds a disposable to the observer's set, which is cleared when the owner stops, and returns it
 * for chaining.
 */
package app.lifecycle

import io.reactivex.rxjava3.disposables.Disposable

fun Disposable.addTo(wrapper: DisposableObserver): Disposable {
    wrapper.disposables.add(this)
    return this
}
