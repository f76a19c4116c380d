package app.viewstate

import m00.c_2
import m00.f_2
import m00.g_2

abstract class PublishingTransformer<A : Action, R : ResultMarker> : g_2<A, R> {

    /**
     * Build every result stream from shared, not from a fresh subscription to the original
     * actions; the returned list is merged into one output.
     */
    abstract fun transformShared(shared: c_2<A>): List<c_2<R>>

    // Shares the upstream once and merges the streams built on top of it.
    final override fun b(actions: c_2<A>): f_2<R> {
        return actions.C { shared -> c_2.x(transformShared(shared)) }
    }
}
