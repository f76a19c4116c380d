/*
 * Ends the session by clearing the travel profile, cancelling the task queue, then signalling
 * session end and a fresh session start. If the final awaitAll fails, the error is logged rather
 * than thrown.
 */
package app.core

import app.repository.SessionListener
import app.repository.TaskQueue
import app.repository.TravelProfileRepository
import logging2.Logger

class ClearSessionAction(
    private val userDataRepository: SessionListener,
    private val intercomRepository: TravelProfileRepository,
    private val notificationRepository: TaskQueue,
    private val logger: Logger,
) : ClearSessionUseCase {
    /**
     * An exception from any of the first four calls propagates and skips the later steps; only
     * awaitAll is wrapped in runCatching.
     */
    override fun invoke() {
        intercomRepository.clearTravelProfile()
        notificationRepository.cancel()
        userDataRepository.onSessionEnd()
        userDataRepository.onSessionStart()
        runCatching { notificationRepository.awaitAll() }
            .onFailure { logger.logError(it, "Unable to delete PushMessaging token") }
    }
}
