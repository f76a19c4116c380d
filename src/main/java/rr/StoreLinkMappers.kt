/*
 * Reads a stored trip exit notification into its domain form by copying the proof and notification
 * ids.
 */
package rr

import app.trips.model.TripExitNotification
import model.TripExitNotificationEntity

internal fun TripExitNotificationEntity.toStoreLink() = TripExitNotification(
    proofId = proofId,
    notificationId = notificationId
)
