/*
 * Checks sign-up with email, password and country, and the error for an email already in use. It
 * also checks that the country search narrows the list.
 */
package io.brarorix.pie.onboarding

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SignUpTest : OnboardingScreenTest() {

    private fun signUp(email: String) {
        node("Continue with password").performScrollTo().performClick()
        node("Email").performTextInput(email)
        node("Password").performTextInput("Password1!")
        node("Create account").performScrollTo().performClick()
        chooseCountryAndContinue("France")
    }

    @Test
    fun signUpWithEmailPasswordAndCountryOpensHome() {
        signUp("new@example.com")
        waitForHome()
        assertNotNull(backend.state().userByEmail("new@example.com"))
    }

    @Test
    fun takenEmailShowsTheError() {
        signUp("test@example.com")
        waitForErrorDialog("Email has already been taken.")
    }

    @Test
    fun countrySearchKeepsTheMatchingCountries() {
        node("Continue with password").performScrollTo().performClick()
        node("Email").performTextInput("new@example.com")
        node("Password").performTextInput("Password1!")
        node("Create account").performScrollTo().performClick()
        node("Country of residence").performClick()
        node("France")
        // The search field is taken to be the last node accepting text input. Typing "UNITED"
        // removes France but keeps both United countries, so the match ignores case.
        compose.onAllNodes(hasSetTextAction()).onLast().performTextInput("UNITED")
        waitUntil { compose.onAllNodesWithText("France").fetchSemanticsNodes().isEmpty() }
        node("United Kingdom")
        node("United States")
    }
}
