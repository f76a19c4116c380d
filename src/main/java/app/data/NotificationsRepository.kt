/*
 * Maps each TaskQueue operation onto one of two collaborators. Scheduling and cancelling
 * notifications go to the TransferListener, and token reads and refreshes go to the blocking token
 * source. Notification ids come from a counter in NotificationPreferences, which cancel() walks
 * and then resets.
 */
package app.data

import app.notification2.PieNotification
import app.repository.TaskQueue
import preferences.NotificationPreferences
import transfer.BlockingTokenSource
import transfer.TransferListener

class NotificationsRepository(
    private val notificationService: TransferListener,
    private val pushMessagingTokenService: BlockingTokenSource,
    private val notificationsPreferences: NotificationPreferences,
) : TaskQueue {

    override fun schedule(notification: PieNotification, time: Long) =
        notificationService.onProgressUpdated(notification, time)

    override fun awaitResult(): String = pushMessagingTokenService.getTokenBlocking()

    override fun awaitAll() = pushMessagingTokenService.refreshBlocking()

    override fun cancelNotification(notificationId: Int) = notificationService.onStatusChanged(notificationId)

    override fun getNextNotificationId(): Int = notificationsPreferences.nextNotificationId()

    override fun cancel() {
        // Cancel every notification id handed out so far
        repeat(notificationsPreferences.notificationId) {
            cancelNotification(it)
        }
        notificationsPreferences.resetNotificationId()
        notificationService.onFinished()
    }
}
