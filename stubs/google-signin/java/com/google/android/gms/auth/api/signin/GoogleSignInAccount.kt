// Stand-in for Google sign-in (stubs/google-signin): a signed-in Google account.
package com.google.android.gms.auth.api.signin

class GoogleSignInAccount internal constructor(val email: String?, val idToken: String?)
