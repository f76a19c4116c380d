/*
 * Non-fatal exception whose message records a user id, an order id and the last known coordinates.
 */
package io.brarorix.pie.common.domain.usecase

import android.location.Location
import io.brarorix.pie.common.base.logger.NonFatalException

/**
 * A null location still builds the message, with null printed for both coordinates.
 */
class DisabledStepException(userId: String, orderId: String, location: Location?) :
    NonFatalException(
        "userId: $userId, " +
            "orderId: $orderId, " +
            "lastLocation: ${location?.latitude},${location?.longitude}"
    )
