/*
 * Runs Google sign-in from a fragment and returns an ID token through callbacks. requestToken
 * stores the caller's callbacks, signs out any cached account that holds an ID token, then starts
 * the sign-in intent through an activity result launcher. The launcher's handler turns the
 * returned account into an SSOToken or calls the error callback. The callbacks are shared mutable
 * fields, so a new request replaces the callbacks of any earlier one.
 */
package app.sso

import android.app.Activity
import androidx.fragment.app.Fragment
import app.sso2.SsoAuthenticator
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import io.brarorix.pie.common.domain.model.sso.SSOProvider
import io.brarorix.pie.common.domain.model.sso.SSOToken
import logging2.LoggerProvider

class GoogleSSOHandler(
    private val fragment: Fragment,
    private val googleSSOClientId: String
) : SsoAuthenticator {
    /**
     * Built on first use, which needs the fragment attached because requireContext throws
     * otherwise.
     */
    private val client by lazy {
        GoogleSignIn.getClient(fragment.requireContext(), buildOptions())
    }

    /**
     * Registered while the handler is constructed, so the handler must be created early in the
     * fragment's lifecycle, as the Activity Result API requires.
     */
    private val resultLauncher =
        fragment.registerForActivityResult(StartActivityForResult()) { result ->
            when (result.resultCode) {
                Activity.RESULT_OK -> {
                    val task = GoogleSignIn.getSignedInAccountFromIntent(result.data)
                    handleSignInResult(task)
                }
                // A cancelled sign-in calls neither callback, so the caller gets no reply.
                Activity.RESULT_CANCELED -> Unit
                else -> {
                    // Any other result code is logged with its readable name and reported as an
                    // error.
                    LoggerProvider.getLogger().logError(IllegalStateException("Google SSO: intent has failed. Status code: ${result.resultCode} (${ActivityResult.resultCodeToString(result.resultCode)})"))
                    errorCallback.invoke()
                }
            }
        }

    private var successCallback: (SSOProvider, SSOToken) -> Unit = { _, _ -> }
    private var errorCallback: () -> Unit = {}

    override fun requestToken(onSuccess: (SSOProvider, SSOToken) -> Unit, onError: () -> Unit) {
        this.successCallback = onSuccess
        this.errorCallback = onError

        signOutAndSignIn()
    }

    private fun buildOptions(): GoogleSignInOptions {
        return GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .requestIdToken(googleSSOClientId)
            .build()
    }

    private fun signOutAndSignIn() {
        val googleSignInAccount = GoogleSignIn.getLastSignedInAccount(fragment.requireContext())
        // Only a cached account that has an ID token is signed out before the intent is launched.
        if (googleSignInAccount?.idToken != null) {
            client.signOut()
        }
        launchSignInIntent()
    }

    private fun handleSignInResult(task: Task<GoogleSignInAccount>) {
        try {
            val account = task.getResult(ApiException::class.java)
            val idToken = account.idToken
            // An account with no ID token counts as a failure.
            if (idToken != null) {
                successCallback.invoke(
                    SSOProvider.GOOGLE,
                    SSOToken(idToken)
                )
            } else {
                LoggerProvider.getLogger().logError(IllegalStateException("Google SSO: idToken is null"))
                errorCallback()
            }
        } catch (e: ApiException) {
            LoggerProvider.getLogger().logError(e, "Google SSO: failed with code ${e.statusCode}")
            errorCallback()
        }
    }

    private fun launchSignInIntent() {
        resultLauncher.launch(client.signInIntent)
    }
}
