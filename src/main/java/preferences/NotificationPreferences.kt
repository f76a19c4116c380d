/*
 * Hands out increasing notification ids from a persisted counter that starts at 0 and can be reset
 * to 0.
 */
package preferences

import android.content.Context

class NotificationPreferences(context: Context) : PreferencesBase(context, "notificationsPreferences") {

    private val notificationIdDelegate = preferences.intPreference("notificationId", 0)
    private var notificationIdValue by notificationIdDelegate

    val notificationId: Int get() = notificationIdValue

    // Returns the current id and stores the following one.
    fun nextNotificationId(): Int {
        // Example: if 5 is stored, this returns 5 and saves 6. At Int.MAX_VALUE, the saved value
        // wraps to Int.MIN_VALUE.
        return notificationIdValue.also { notificationIdValue = it + 1 }
    }

    fun resetNotificationId() {
        notificationIdValue = 0
    }
}
