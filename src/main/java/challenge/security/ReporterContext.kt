/*
 * Pairs an error reporter with the application context taken from the given context.
 */
package challenge.security

import android.content.Context
import reporting.ErrorReporter

internal class ReporterContext(
    context: Context,
    private val errorReporter: ErrorReporter
) {
    /**
     * Holds the application context rather than the passed one, so a shorter-lived context is not
     * retained.
     */
    private val context: Context = context.applicationContext
}
