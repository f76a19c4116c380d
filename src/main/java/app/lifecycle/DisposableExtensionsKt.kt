package app.lifecycle

/**
 * Returns the receiver so registration can sit inside a call chain.
 */
fun p00.b_2.addTo(wrapper: DisposableObserver): p00.b_2 {
    wrapper.disposables.a(this)
    return this
}
