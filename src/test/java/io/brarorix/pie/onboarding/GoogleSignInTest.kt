package io.brarorix.pie.onboarding

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.google.android.gms.auth.api.signin.GoogleSignIn
import io.brarorix.pie.onboarding.ui.OnboardingActivity
import io.brarorix.pie.testing.AppTest
import io.brarorix.pie.ui.home.HomeActivity
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GoogleSignInTest : AppTest() {

    @get:Rule
    val compose = createAndroidComposeRule<OnboardingActivity>()

    private fun node(text: String): SemanticsNodeInteraction {
        waitUntil { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
        return compose.onNodeWithText(text)
    }

    /** The user picks the account on Google's sign-in screen. */
    private fun pickGoogleAccount(email: String) {
        GoogleSignIn.signInAs(email, "google:$email")
        node("Continue with Google").performScrollTo().performClick()
        val activity = shadowOf(compose.activity)
        waitUntil { activity.peekNextStartedActivityForResult() != null }
        activity.receiveResult(activity.nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent())
    }

    /** Home opens after the sign-in screen (which is also recorded as started). */
    private fun assertHomeOpens() {
        val started = mutableListOf<String?>()
        waitUntil {
            generateSequence { shadowOf(compose.activity).nextStartedActivity }.forEach { started += it.component?.className }
            HomeActivity::class.java.name in started
        }
    }

    @Test
    fun googleSignInOfAKnownUserOpensHome() {
        pickGoogleAccount("test@example.com")
        assertHomeOpens()
    }

    @Test
    fun googleSignUpAsksForTheCountryFirst() {
        pickGoogleAccount("google-new@example.com")
        node("Country of residence").performClick()
        node("France").performClick()
        node("Continue").performScrollTo().performClick()
        assertHomeOpens()
        assertNotNull(backend.state().userByEmail("google-new@example.com"))
    }
}
