/*
 * Callbacks for a transfer's progress, status changes, completed items and its end.
 */
package transfer

import app.notification2.PieNotification

interface TransferListener {
  fun onProgressUpdated(notification: PieNotification, progress: Long)
  fun onStatusChanged(status: Int)
  fun onItemCompleted(item: PieNotification)
  fun onFinished()
}
