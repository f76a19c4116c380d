package model

/**
 * Links a proof id string to an integer notification id.
 */
data class TripExitNotificationEntity(val proofId: String, val notificationId: Int)
