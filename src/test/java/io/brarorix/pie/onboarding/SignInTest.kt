package io.brarorix.pie.onboarding

import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SignInTest : OnboardingScreenTest() {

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
        waitForHome()
    }

    @Test
    fun wrongPasswordShowsTheError() {
        signIn("test@example.com", "wrong-password")
        waitForErrorDialog("Invalid email or password.")
    }

    @Test
    fun termsOfServiceOpenInTheirDialog() {
        node("Terms of service").performScrollTo().performClick()
        waitUntil { compose.onAllNodesWithText("Terms of service").fetchSemanticsNodes().size == 2 }
    }
}
