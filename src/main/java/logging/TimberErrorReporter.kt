package logging

import io.reactivex.exceptions.UndeliverableException
import logging2.Logger
import retrofit2.HttpException
import timber.log.Timber
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * Logger that delegates to Timber.
 */
class TimberErrorReporter : Logger {

    /**
     * Checks if throwable is undeliverable or an HTTP client error (4xx).
     *
     * @param throwable A throwable to test
     */
    private fun isClientError(throwable: Throwable): Boolean {
        // UndeliverableException counts as a client error whatever its cause, so it is always
        // logged at warning level.
        val isUndeliverable = throwable is UndeliverableException
        // Only 4xx statuses qualify, e.g. 404 logs as a warning while 500 falls through to error.
        return isUndeliverable || (throwable is HttpException && throwable.code() in 400..499)
    }

    /**
     * Checks if throwable is a runtime exception caused by a network connectivity error.
     * @param throwable A throwable to test
     */
    private fun isNetworkError(throwable: Throwable): Boolean {
        // Only the direct cause of a RuntimeException is checked. Deeper causes, or a bare
        // IOException, are not matched.
        val cause = (throwable as? RuntimeException)?.cause

        return cause is UnknownHostException ||
                cause is ConnectException ||
                cause is SocketException ||
                cause is SocketTimeoutException
    }

    override fun logError(throwable: Throwable, message: String?) {
        // The first matching branch wins, so a throwable that is both a network and a client error
        // logs at info.
        when {
            isNetworkError(throwable) -> Timber.i(throwable, message)
            isClientError(throwable) -> Timber.w(throwable, message)
            else -> Timber.e(throwable, message)
        }
    }

    override fun logThrowable(throwable: Throwable) {
        // Timber.wtf logs at ASSERT priority, which crashlyticsTree does not record.
        Timber.wtf(throwable)
    }

    override fun logInfo(message: String) {
        Timber.i(message)
    }

    override fun logDebug(message: String) {
        Timber.d(message)
    }

    override fun logWarning(throwable: Throwable) {
        Timber.w(throwable)
    }
}
