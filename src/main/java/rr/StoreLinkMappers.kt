package rr

import app.trips.model.TripExitNotification
import model.TripExitNotificationEntity

/**
 * Copies only the proof and notification ids.
 */
fun TripExitNotificationEntity.toStoreLink() = TripExitNotification(
    proofId = proofId,
    notificationId = notificationId
)
