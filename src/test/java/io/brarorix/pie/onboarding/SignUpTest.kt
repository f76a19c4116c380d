package io.brarorix.pie.onboarding

import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import io.brarorix.pie.onboarding.ui.OnboardingActivity
import io.brarorix.pie.testing.AppTest
import io.brarorix.pie.ui.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SignUpTest : AppTest() {

    @get:Rule
    val compose = createAndroidComposeRule<OnboardingActivity>()

    private fun node(text: String): SemanticsNodeInteraction {
        waitUntil { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
        return compose.onNodeWithText(text)
    }

    private fun signUp(email: String) {
        node("Continue with password").performScrollTo().performClick()
        node("Email").performTextInput(email)
        node("Password").performTextInput("Password1!")
        node("Create account").performScrollTo().performClick()
        node("Country of residence").performClick()
        node("France").performClick()
        node("Continue").performScrollTo().performClick()
    }

    @Test
    fun signUpWithEmailPasswordAndCountryOpensHome() {
        signUp("new@example.com")
        waitUntil { shadowOf(compose.activity).peekNextStartedActivity() != null }
        assertEquals(HomeActivity::class.java.name, shadowOf(compose.activity).nextStartedActivity.component?.className)
        assertNotNull(backend.state().userByEmail("new@example.com"))
    }

    @Test
    fun takenEmailShowsTheError() {
        signUp("test@example.com")
        waitUntil {
            ShadowDialog.getLatestDialog()?.window?.decorView?.let(::textsIn).orEmpty()
                .contains("Email has already been taken.")
        }
    }
}
