/*
 * Lets callers swap the schedulers used for background work and results.
 */
package app.viewstate

import io.reactivex.rxjava3.core.Scheduler

interface SchedulerProvider {
    fun mainThreadScheduler(): Scheduler
    fun ioScheduler(): Scheduler
}
