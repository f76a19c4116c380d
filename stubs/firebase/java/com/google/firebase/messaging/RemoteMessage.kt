// Stand-in for Firebase Cloud Messaging's message (stubs/firebase): a push message read from the
// Bundle it arrives in, as Firebase's: its data are the plain keys, its notification block the
// "gcm.n.title" and "gcm.n.body" keys.
package com.google.firebase.messaging

import android.os.Bundle

class RemoteMessage(private val bundle: Bundle) {
    val data: Map<String, String>
        get() = bundle.keySet().filterNot { it.startsWith("gcm.") || it.startsWith("google.") }
            .associateWith { bundle.getString(it).orEmpty() }

    val notification: Notification?
        get() = if (bundle.containsKey("gcm.n.title") || bundle.containsKey("gcm.n.body")) {
            Notification(bundle.getString("gcm.n.title"), bundle.getString("gcm.n.body"))
        } else null

    class Notification(val title: String?, val body: String?)
}
