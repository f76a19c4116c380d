/*
 * Declares the logging calls and a companion that fetches the Koin-registered implementation
 * afresh on every lookup.
 */
package logging2

import org.koin.core.component.KoinComponent
import org.koin.core.component.get

interface Logger {
    fun logError(throwable: Throwable, message: String? = null)
    fun logThrowable(throwable: Throwable)
    fun logInfo(message: String)
    fun logDebug(message: String)
    fun logWarning(throwable: Throwable)

    companion object : KoinComponent {
        // Looks up the Logger bound in Koin
        fun resolveLogger(): Logger {
            // Fails at runtime when Koin has no Logger definition.
            return get()
        }
    }
}
