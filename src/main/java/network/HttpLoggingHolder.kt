/*
 * Shares one HTTP logging interceptor whose level starts at NONE, so nothing is logged.
 */
package network

import okhttp3.logging.HttpLoggingInterceptor

object HttpLoggingHolder {
    private val logger =
        HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.NONE
        }

    fun getLogger() = logger
}
