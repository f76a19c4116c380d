// Stand-in for Google sign-in (stubs/google-signin): the sign-in service needs Google Play
// services and Google's servers. Nobody is signed in unless a test's own call says so
// (signInAs); the sign-in screen then answers with that account, else it is cancelled.
package com.google.android.gms.auth.api.signin

import android.content.Context
import android.content.Intent
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object GoogleSignIn {
    private var chosen: GoogleSignInAccount? = null
    private var lastSignedIn: GoogleSignInAccount? = null

    /** A test's own call: the account the user picks on the next sign-in screen. */
    @JvmStatic
    fun signInAs(email: String, idToken: String?) {
        chosen = GoogleSignInAccount(email, idToken)
    }

    @JvmStatic
    fun getClient(context: Context, options: GoogleSignInOptions) = GoogleSignInClient(options) {
        lastSignedIn = null
    }

    @JvmStatic
    fun getLastSignedInAccount(context: Context): GoogleSignInAccount? = lastSignedIn

    /** The sign-in screen's answer; 12501 is Google's code for a cancelled sign-in. */
    @JvmStatic
    fun getSignedInAccountFromIntent(data: Intent?): Task<GoogleSignInAccount> {
        val account = chosen ?: return Tasks.forException(ApiException(Status(12501)))
        chosen = null
        lastSignedIn = account
        return Tasks.forResult(account)
    }
}
