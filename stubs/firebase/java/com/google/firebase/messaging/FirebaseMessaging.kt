// Stand-in for Firebase Cloud Messaging (stubs/firebase): push needs Google's servers, which
// can't be had here. The device's push token is made once and kept until it is deleted.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseMessaging private constructor() {
    private var currentToken: String? = null

    val token: Task<String>
        get() = Tasks.forResult(currentToken ?: UUID.randomUUID().toString().also { currentToken = it })

    fun deleteToken(): Task<Void> {
        currentToken = null
        return Tasks.forResult(null)
    }

    companion object {
        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance(): FirebaseMessaging = instance
    }
}
