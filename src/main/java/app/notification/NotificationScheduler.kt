/*
 * Schedules, cancels and posts the app's local notifications as a TransferListener.
 * onProgressUpdated sets an alarm that broadcasts the notification's bundle to
 * NotificationBroadcastReceiver, and onStatusChanged cancels such an alarm by its request code.
 * onItemCompleted posts the notification on channel "2001" or "2002", and onFinished clears all of
 * them. The scheduled alarm's request code is the inAppNotificationId, which is also the id a
 * TripExit post reuses.
 */
package app.notification

import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.notification2.PieNotification
import app.notification2.toBundle
import app.ui.support.FeatureFlags
import io.brarorix.pie.notification.NotificationBroadcastReceiver
import io.brarorix.pie.splash.ui.splashscreen.SplashScreenActivity
import lo.NotificationDrawables
import lo.NotificationStrings
import preferences.NotificationPreferences
import transfer.TransferListener

class NotificationScheduler(private val context: Context, private val preferences: NotificationPreferences) : TransferListener {

    private val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    /**
     * A tap opens SplashScreenActivity in a fresh task with the notification's bundle as extras.
     * Because the notification id is the request code, each id gets its own PendingIntent, and
     * FLAG_UPDATE_CURRENT refreshes the extras when an id repeats.
     */
    private fun createContentIntent(extras: Bundle, requestCode: Int): PendingIntent {
        val intent = Intent(context, SplashScreenActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            putExtras(extras)
        }
        return PendingIntent.getActivity(context, requestCode, intent, adjustFlags(PendingIntent.FLAG_UPDATE_CURRENT))
    }

    /**
     * PendingIntent matching ignores extras, so an intent built here with null extras still
     * matches a scheduled one when the request code agrees.
     */
    private fun createBroadcastIntent(requestCode: Int, flags: Int, extras: Bundle?): PendingIntent {
        val intent = Intent(context, NotificationBroadcastReceiver::class.java).apply {
            extras?.run { putExtras(this) }
        }
        return PendingIntent.getBroadcast(context, requestCode, intent, adjustFlags(flags))
    }

    private fun hasPermission(context: Context) = ContextCompat.checkSelfPermission(context, android.Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED

    @SuppressLint("MissingPermission")
    private fun showNotification(extras: Bundle, notificationId: Int, channelId: String, priority: Int, titleId: String, contentId: String) {
        val contentIntent = createContentIntent(extras, notificationId)

        val builder = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(NotificationDrawables.notification_icon)
            .setContentTitle(titleId)
            .setContentText(contentId)
            .setPriority(priority)
            .setContentIntent(contentIntent)
            .setAutoCancel(true)

        val notificationManager = NotificationManagerCompat.from(context)
        // Nothing is posted when the flag requires the permission and it is missing, or when the
        // user has turned the app's notifications off.
        if (FeatureFlags.isNotificationsPermissionEnabled() && !hasPermission(context)) return
        if (!notificationManager.areNotificationsEnabled()) return
        notificationManager.notify(notificationId, builder.build())

    }

    override fun onProgressUpdated(notification: PieNotification, elapsedTime: Long) {
        val extras = notification.toBundle()
        // Without an inAppNotificationId every such alarm uses request code 0. FLAG_CANCEL_CURRENT
        // cancels the earlier PendingIntent with that code before creating this one.
        val requestCode = notification.extraData?.inAppNotificationId ?: 0
        val intent = createBroadcastIntent(requestCode, PendingIntent.FLAG_CANCEL_CURRENT, extras)
        // RTC reads the trigger time as wall-clock milliseconds and does not wake the device.
        // setAndAllowWhileIdle still lets the alarm fire during Doze.
        alarmManager.setAndAllowWhileIdle(AlarmManager.RTC, elapsedTime, intent)
    }

    override fun onStatusChanged(notificationId: Int) {
        try {
            // FLAG_NO_CREATE yields null when no matching intent exists. The exception that
            // follows is swallowed, so the cancel becomes a no-op.
            val intent = createBroadcastIntent(notificationId, PendingIntent.FLAG_NO_CREATE, null)
            alarmManager.cancel(intent)
        } catch (_: Throwable) {
        }
    }

    override fun onItemCompleted(notification: PieNotification) {

        when (notification) {
            is PieNotification.ESimDataUsageAlert -> {
                val extras = notification.toBundle()
                val notificationId = preferences.nextNotificationId()
                showNotification(extras, notificationId, "2002", NotificationCompat.PRIORITY_DEFAULT, notification.extraData?.title ?: "", notification.extraData?.text ?: "")

            }
            is PieNotification.CustomsStampReminder -> {
                val extras = notification.toBundle()
                val notificationId = preferences.nextNotificationId()
                showNotification(extras, notificationId, "2002", NotificationCompat.PRIORITY_HIGH, notification.extraData?.title ?: "", notification.extraData?.text ?: "")

            }
            is PieNotification.TripExit -> {
                val extras = notification.toBundle()
                // Reusing inAppNotificationId makes a repeat TripExit replace the earlier
                // notification, while the other two types take a fresh id each time.
                val notificationId = notification.extraData?.inAppNotificationId ?: preferences.nextNotificationId()
                showNotification(extras, notificationId, "2001", NotificationCompat.PRIORITY_DEFAULT, context.getString(NotificationStrings.notification_agreement_4_title), context.getString(NotificationStrings.notification_agreement_4_content))
            }
        }
    }

    override fun onFinished() {
        // Only posted notifications are cleared; alarms that are already scheduled stay set.
        NotificationManagerCompat.from(context).cancelAll()
    }

    /**
     * Android 12 and later require an explicit mutability flag. For example, on API 31
     * FLAG_UPDATE_CURRENT becomes FLAG_UPDATE_CURRENT or FLAG_IMMUTABLE, while lower levels leave
     * it unchanged.
     */
    private fun adjustFlags(flags: Int) = flags or if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE else 0
}
