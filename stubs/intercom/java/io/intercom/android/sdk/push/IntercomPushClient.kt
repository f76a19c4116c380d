// Stand-in for the Intercom chat SDK (stubs/intercom): push messages meant for chat.
package io.intercom.android.sdk.push

import android.app.Application

class IntercomPushClient {
    /** The push token chat last received, or null. */
    var token: String? = null
        private set
    val handled = mutableListOf<Map<String, String>>()

    /** Chat pushes carry the "intercom_push_type" key. */
    fun isIntercomPush(message: Map<String, String>): Boolean = message.containsKey("intercom_push_type")

    fun handlePush(application: Application, message: Map<String, String>) {
        handled += message
    }

    fun sendTokenToIntercom(application: Application, token: String) {
        this.token = token
    }
}
