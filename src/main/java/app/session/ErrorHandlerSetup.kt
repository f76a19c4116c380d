/*
 * Declares a single hook for installing a global error handler.
 */
package app.session

internal interface ErrorHandlerSetup {
    fun install()
}
