/*
 * No-argument contract for ending the session, invokable as a function.
 */
package app.core

interface ClearSessionUseCase {
    operator fun invoke()
}
