/*
 * Handles a location update for an order by getting or fetching the current user and logging a
 * DisabledStepException that carries the user id, the order id and the location.
 */
package app.core

import android.location.Location
import io.brarorix.pie.common.domain.usecase.DisabledStepException
import logging2.getLogger

class DisabledStepLocationHandler(private val getOrFetchUserUseCase: GetOrFetchUserUseCase) :
    LocationUpdateHandler {

    fun reportDisabledStep(orderId: String, location: Location) {
        val userId = getOrFetchUserUseCase.invoke().id
        getLogger().logThrowable(DisabledStepException(userId = userId, orderId = orderId, location = location))
    }

    /**
     * Delegates to reportDisabledStep, so each update produces one logged throwable.
     */
    override fun invoke(orderId: String, location: Location) {
        reportDisabledStep(orderId, location)
    }
}
