/*
 * Passes a token awaited from the task queue to the session and travel profile repositories. This
 * happens only for a signed-in user, and only when a token is obtained.
 */
package app.core

import app.repository.SessionRepository
import app.repository.TaskQueue
import app.repository.TravelProfileRepository
import logging2.LoggerProvider

class RegisterPushTokenAction(
    private val isSignedInUserUseCase: LoggedInSupplier,
    private val userRepository: SessionRepository,
    private val intercomRepository: TravelProfileRepository,
    private val notificationRepository: TaskQueue
) : RegisterPushTokenUseCase {
    /**
     * Any failure while awaiting the result is logged and becomes null, so invoke stops quietly
     * instead of throwing.
     */
    private fun pushToken() =
        runCatching { notificationRepository.awaitResult() }
            .onFailure { LoggerProvider.getLogger().logError(it, "Unable to obtain PushMessaging token") }
            .getOrNull()

    override fun invoke() {
        // The signed-in check runs first, so the queue is never awaited for a signed-out user.
        if (!isSignedInUserUseCase()) return
        val pushToken = pushToken() ?: return
        userRepository.refreshSession(pushToken)
        intercomRepository.setDestination(pushToken)
    }
}
