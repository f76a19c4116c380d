package transfer

import app.notification2.AppNotification

/**
 * Callbacks for per-item progress and completion, overall status changes, and the end.
 */
interface TransferListener {
  fun onProgressUpdated(notification: AppNotification, progress: Long)
  fun onStatusChanged(status: Int)
  fun onItemCompleted(notification: AppNotification)
  fun onFinished()
}
