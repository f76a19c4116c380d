package app.session

import logging2.LoggerProvider

internal class RxErrorHandler : ErrorHandlerSetup {
    /**
     * InterruptedException and null errors are skipped. Every other undelivered error is logged.
     */
    override fun install() {
        // Global handler for errors that could not be delivered to a subscriber
        io.reactivex.rxjava3.plugins.RxJavaPlugins.setErrorHandler { e ->
            if (e !is InterruptedException && e != null) {
                LoggerProvider.getLogger().logError(e)
            }
        }
    }
}
