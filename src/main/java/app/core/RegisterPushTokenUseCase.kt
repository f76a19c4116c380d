/*
 * No-argument contract for the push token registration step.
 */
package app.core

interface RegisterPushTokenUseCase {
    operator fun invoke()
}
