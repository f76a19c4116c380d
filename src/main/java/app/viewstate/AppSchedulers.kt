package app.viewstate

/**
 * Private constructor: the eagerly created companion instance is the only one, reached through
 * getInstance.
 */
class AppSchedulers private constructor() : SchedulerProvider {

    override fun ioScheduler(): m00.i_2 = d10.a_2.a()
    override fun mainThreadScheduler(): m00.i_2 = o00.a_2.a()

    companion object {
        private val instance = AppSchedulers()
        fun getInstance(): AppSchedulers {
            return instance
        }
    }
}
