// Stand-in for the Intercom chat SDK (stubs/intercom): the chat service can't run here. It keeps
// the signed-in identity and records what the app asks it to show, with only the members the
// app calls.
package io.intercom.android.sdk

import io.intercom.android.sdk.identity.Registration

class Intercom private constructor() {
    /** The user logged in to chat, or null. */
    var registration: Registration? = null
        private set
    val attributes = mutableMapOf<String, Any?>()

    /** What the app asked to show last: a space, content, or a composer message. */
    var presented: Any? = null
        private set
    var pendingPushHandled = 0
        private set

    fun loginIdentifiedUser(registration: Registration) {
        this.registration = registration
    }

    fun updateUser(userAttributes: UserAttributes) {
        attributes.putAll(userAttributes.values)
    }

    fun logout() {
        registration = null
        attributes.clear()
    }

    fun present(space: IntercomSpace = IntercomSpace.Home) {
        presented = space
    }

    fun presentContent(content: IntercomContent) {
        presented = content
    }

    fun displayMessageComposer(message: String) {
        presented = message
    }

    fun handlePushMessage() {
        pendingPushHandled++
    }

    companion object {
        private val instance = Intercom()

        @JvmStatic
        fun client(): Intercom = instance
    }
}
