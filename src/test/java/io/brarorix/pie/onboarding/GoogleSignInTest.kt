/*
 * Checks Google sign-in from the onboarding screen: a known account goes straight to home, while a
 * new account must pick a country and is then created on the backend.
 */
package io.brarorix.pie.onboarding

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.google.android.gms.auth.api.signin.GoogleSignIn
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GoogleSignInTest : OnboardingScreenTest() {

    /** The user picks the account on Google's sign-in screen. */
    private fun pickGoogleAccount(email: String) {
        // Sets the account, and a token built from its email, that the next Google sign-in
        // returns.
        GoogleSignIn.signInAs(email, "google:$email")
        node("Continue with Google").performScrollTo().performClick()
        val activity = shadowOf(compose.activity)
        // The app starts Google's screen for a result; the test waits for that start, then answers
        // it with RESULT_OK and an empty Intent.
        waitUntil { activity.peekNextStartedActivityForResult() != null }
        activity.receiveResult(activity.nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent())
    }

    @Test
    fun googleSignInOfAKnownUserOpensHome() {
        pickGoogleAccount("test@example.com")
        waitForHome()
    }

    @Test
    fun googleSignUpAsksForTheCountryFirst() {
        pickGoogleAccount("google-new@example.com")
        chooseCountryAndContinue("France")
        waitForHome()
        assertNotNull(backend.state().userByEmail("google-new@example.com"))
    }
}
