// Stand-in for Google sign-in (stubs/google-signin): opens the sign-in screen, signs out.
package com.google.android.gms.auth.api.signin

import android.content.Intent
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class GoogleSignInClient internal constructor(
    val options: GoogleSignInOptions,
    private val onSignOut: () -> Unit,
) {
    val signInIntent: Intent
        get() = Intent(ACTION_SIGN_IN).putExtra("serverClientId", options.serverClientId)

    /**
     * Signs out at once and returns an already completed Task.
     */
    fun signOut(): Task<Void> {
        onSignOut()
        return Tasks.forResult(null)
    }

    companion object {
        const val ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN"
    }
}
