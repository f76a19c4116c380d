/*
 * Receives broadcast intents, converts their extras into a notification item and passes it to the
 * Koin-injected TransferListener as completed.
 */
package io.brarorix.pie.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.notification2.toPieNotification
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import transfer.TransferListener

class NotificationBroadcastReceiver : BroadcastReceiver(), KoinComponent {

    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null) return
        // An intent with no extras, or extras that convert to null, ends here without notifying
        // the listener.
        val notificationAction = intent?.extras?.toPieNotification() ?: return
        get<TransferListener>().onItemCompleted(item = notificationAction)
    }
}
