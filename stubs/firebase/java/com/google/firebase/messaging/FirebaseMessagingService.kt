// Stand-in for Firebase Cloud Messaging's service (stubs/firebase): push delivery needs Google's
// servers, which can't be had here. The app's service is started as Android starts a service;
// a message is handed to it by calling onMessageReceived, as the delivery would.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder

abstract class FirebaseMessagingService : Service() {
    open fun onMessageReceived(message: RemoteMessage) {}

    open fun onNewToken(token: String) {}

    override fun onBind(intent: Intent?): IBinder? = null
}
