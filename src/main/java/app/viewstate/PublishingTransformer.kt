package app.viewstate

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.ObservableTransformer

abstract class PublishingTransformer<A : Action, R : ResultMarker> : ObservableTransformer<A, R> {

    /**
     * Build every result stream from shared, not from a fresh subscription to the original
     * actions; the returned list is merged into one output.
     */
    abstract fun transformShared(shared: Observable<A>): List<Observable<R>>

    // Shares the upstream once and merges the streams built on top of it.
    final override fun apply(actions: Observable<A>): ObservableSource<R> {
        return actions.publish { shared -> Observable.merge(transformShared(shared)) }
    }
}
