/*
 * Receives Firebase Cloud Messaging callbacks and routes them. Intercom pushes go to the Intercom
 * client. Other data messages become a PieNotification, which is broadcast inside the app through
 * LocalBroadcastManager and passed to the TransferListener. New tokens go only to Intercom. Both
 * dependencies are injected lazily from Koin.
 */
package io.brarorix.pie.google.pushmessaging

import android.content.Intent
import android.os.Bundle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.notification2.PieNotification
import app.notification2.toPieNotification
import app.notification2.toBundle
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import io.intercom.android.sdk.push.IntercomPushClient
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import transfer.TransferListener

class FirebasePushMessagingService : FirebaseMessagingService(), KoinComponent {

    private val intercomClient: IntercomPushClient by inject()

    private val pushRepository: TransferListener by inject()

    private fun broadcastToApp(extras: Bundle) {
        val intent = Intent("io.brarorix.pie.push_notification")
        intent.putExtras(extras)
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        val dataPayload = remoteMessage.data

        // A data payload that is empty and not claimed by Intercom is dropped, so a message
        // without data does nothing here.
        if (intercomClient.isIntercomPush(dataPayload)) {
            intercomClient.handlePush(application, dataPayload)
        } else if (dataPayload.isNotEmpty()) {
            val notification = remoteMessage.notification
            // Missing notification fields become empty strings. If toPieNotification returns null,
            // neither the broadcast nor the listener call happens.
            val title = notification?.title ?: ""
            val body = notification?.body ?: ""
            dataPayload.toPieNotification(PieNotification.ExtraData(title, body))?.let {
                broadcastToApp(it.toBundle())
                pushRepository.onItemCompleted(it)
            }
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        intercomClient.sendTokenToIntercom(application, token)
    }
}
