// Stand-in for Google sign-in (stubs/google-signin): what the app asks of the sign-in.
package com.google.android.gms.auth.api.signin

class GoogleSignInOptions private constructor(val requestsEmail: Boolean, val serverClientId: String?) {

    /**
     * Copies only the email flag and client id from the base, where Google's Builder also copies
     * its scopes.
     */
    class Builder(private val base: GoogleSignInOptions) {
        private var email = base.requestsEmail
        private var clientId = base.serverClientId

        fun requestEmail() = apply { email = true }
        fun requestIdToken(serverClientId: String) = apply { clientId = serverClientId }
        fun build() = GoogleSignInOptions(email, clientId)
    }

    companion object {
        @JvmField
        val DEFAULT_SIGN_IN = GoogleSignInOptions(false, null)
    }
}
