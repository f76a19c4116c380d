/*
 * Supplies RxJava's shared IO scheduler and Android's main-thread scheduler through one instance
 * created eagerly in the companion.
 */
package app.viewstate

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * The private constructor leaves getInstance as the only way to obtain it.
 */
class AppSchedulers private constructor() : SchedulerProvider {

    override fun ioScheduler(): Scheduler = Schedulers.io()
    override fun mainThreadScheduler(): Scheduler = AndroidSchedulers.mainThread()

    companion object {
        private val instance = AppSchedulers()
        fun getInstance(): AppSchedulers {
            return instance
        }
    }
}
