package network

import v50.HttpLoggingInterceptor

/**
 * One shared instance, configured with Level.NONE.
 */
object HttpLoggingHolder {
    private val logger =
        HttpLoggingInterceptor().apply {
            b(HttpLoggingInterceptor.Level.NONE)
        }

    fun getLogger() = logger
}
