package app.contract

import android.content.Context
import android.content.Intent

abstract class ResultContract<I, O> {

    abstract fun createIntent(context: Context, input: I): Intent

    abstract fun parseResult(resultCode: Int, intent: Intent?): O


    open fun getSynchronousResult(
        context: Context,
        input: I
    ): ResultContract.SynchronousResult<O>? = null

    /**
     * The internal constructor limits creating synchronous results to this module.
     */
    class SynchronousResult<T> internal constructor(val value: T)
}
