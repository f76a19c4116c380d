/*
 * Declares waiting on queued work, cancelling it, and scheduling or cancelling notifications by
 * Int id.
 */
package app.repository

import app.notification2.PieNotification
import java.util.concurrent.ExecutionException

interface TaskQueue {
    @Throws(InterruptedException::class, ExecutionException::class)
    fun awaitAll()

    fun getNextNotificationId(): Int

    fun cancelNotification(notificationId: Int)

    @Throws(InterruptedException::class, ExecutionException::class)
    fun awaitResult(): String

    fun cancel()

    fun schedule(notification: PieNotification, i: Long)
}
