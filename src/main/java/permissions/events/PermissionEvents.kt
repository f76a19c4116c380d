package permissions.events

/**
 * Runtime permission outcomes the app reports to analytics.
 */
interface PermissionEvents {
    fun notificationGranted()
    fun notificationRejected()
    fun locationGranted()
    fun locationRejected()
    fun cameraGranted()
    fun cameraRejected()
}
