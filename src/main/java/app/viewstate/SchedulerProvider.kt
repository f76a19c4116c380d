package app.viewstate

/**
 * createTransformer takes both schedulers from one provider; passing no provider leaves the stream
 * unscheduled.
 */
interface SchedulerProvider {
    fun mainThreadScheduler(): m00.i_2
    fun ioScheduler(): m00.i_2
}
