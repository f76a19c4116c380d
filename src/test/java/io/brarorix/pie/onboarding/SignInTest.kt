/*
 * Checks email-and-password sign-in from onboarding, including a wrong password and the terms
 * dialog. It also checks that typing an email does not add autofill entries.
 */
package io.brarorix.pie.onboarding

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.autofill.AutofillTree
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SignInTest : OnboardingScreenTest() {

    /**
     * Each wait on a heading such as "Already have an account?" or "Forgot password?" makes sure
     * the next screen shows before its fields are used.
     */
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

    @OptIn(ExperimentalComposeUiApi::class)
    @Test
    fun typingTheEmailKeepsOneAutofillEntryForTheField() {
        fun autofillEntries(): Int {
            val root = composeRoots().single()
            // Reads the root's AutofillTree through reflection on getAutofillTree and counts its
            // children. The test needs exactly one Compose root, or single fails.
            return (root.javaClass.getMethod("getAutofillTree").invoke(root) as AutofillTree).children.size
        }
        node("Continue with password").performScrollTo().performClick()
        node("Already have an account?")
        node("Sign in").performScrollTo().performClick()
        node("Forgot password?")
        val entries = autofillEntries()
        node("Email").performTextInput("test@example.com")
        // Waits for the typed text to show, so recomposition has run before the second count.
        node("test@example.com")
        assertEquals(entries, autofillEntries())
    }

    @Test
    fun wrongPasswordShowsTheError() {
        signIn("test@example.com", "wrong-password")
        waitForErrorDialog("Invalid email or password.")
    }

    @Test
    fun termsOfServiceOpenInTheirDialog() {
        node("Terms of service").performScrollTo().performClick()
        // A second node with this text appears once the dialog with the terms opens.
        waitUntil { compose.onAllNodesWithText("Terms of service").fetchSemanticsNodes().size == 2 }
    }
}
