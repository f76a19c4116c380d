package io.brarorix.pie.onboarding

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import io.brarorix.pie.onboarding.ui.OnboardingActivity
import io.brarorix.pie.testing.AppTest
import io.brarorix.pie.ui.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SignInTest : AppTest() {

    @get:Rule
    val compose = createAndroidComposeRule<OnboardingActivity>()

    private fun node(text: String): SemanticsNodeInteraction {
        waitUntil { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
        return compose.onNodeWithText(text)
    }

    private fun signIn(email: String, password: String) {
        node("Continue with password").performScrollTo().performClick()
        node("Already have an account?")
        node("Sign in").performScrollTo().performClick()
        node("Forgot password?")
        node("Email").performTextInput(email)
        node("Password").performTextInput(password)
        node("Sign in").performScrollTo().performClick()
    }

    @Test
    fun signInWithEmailAndPasswordOpensHome() {
        signIn("test@example.com", "Password1!")
        waitUntil { shadowOf(compose.activity).peekNextStartedActivity() != null }
        assertEquals(HomeActivity::class.java.name, shadowOf(compose.activity).nextStartedActivity.component?.className)
    }

    @Test
    fun wrongPasswordShowsTheError() {
        signIn("test@example.com", "wrong-password")
        waitUntil {
            ShadowDialog.getLatestDialog()?.window?.decorView?.let(::textsIn).orEmpty()
                .contains("Invalid email or password.")
        }
    }

    @Test
    fun termsOfServiceOpenInTheirDialog() {
        node("Terms of service").performScrollTo().performClick()
        waitUntil { compose.onAllNodesWithText("Terms of service").fetchSemanticsNodes().size == 2 }
    }
}
