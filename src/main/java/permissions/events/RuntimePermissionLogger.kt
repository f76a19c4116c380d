/*
 * Implements PermissionEvents by sending each grant or rejection of the notification, location or
 * camera permission to the injected AnalyticsLogger as one "RuntimePermission" event.
 */
package permissions.events

import analytics.AnalyticsLogger

class RuntimePermissionLogger(private val eventLogger: AnalyticsLogger) : PermissionEvents {

    /**
     * Turns the boolean into a status word. For example, cameraRejected sends PermissionName
     * "camera" with PermissionStatus "rejected".
     */
    private fun logPermission(
        permissionName: String,
        permissionStatus: Boolean
    ) =
        eventLogger.logEvent(
            "RuntimePermission",
            mapOf(
                "PermissionName" to permissionName,
                "PermissionStatus" to if (permissionStatus) "granted" else "rejected"
            )
        )

    override fun notificationRejected() {
        logPermission("notification", false)
    }

    override fun locationGranted() {
        logPermission("location", true)
    }

    override fun cameraRejected() {
        logPermission("camera", false)
    }

    override fun cameraGranted() {
        logPermission("camera", true)
    }

    override fun notificationGranted() {
        logPermission("notification", true)
    }

    override fun locationRejected() {
        logPermission("location", false)
    }
}
