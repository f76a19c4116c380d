package io.brarorix.pie.onboarding

import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import app.deeplink.DeepLinkStore
import io.brarorix.pie.onboarding.ui.OnboardingActivity
import io.brarorix.pie.testing.AppTest
import org.json.JSONObject
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ResetPasswordTest : AppTest() {

    @get:Rule
    val compose = createAndroidComposeRule<OnboardingActivity>()

    private fun node(text: String): SemanticsNodeInteraction {
        waitUntil { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
        return compose.onNodeWithText(text)
    }

    @Test
    fun forgottenPasswordSendsTheLinkAndTheLinkResetsIt() {
        backend.state().addUser("forgot@example.com", "Password1!")
        node("Continue with password").performScrollTo().performClick()
        node("Sign in").performScrollTo().performClick()
        node("Forgot password?").performScrollTo().performClick()
        node("Email").performTextInput("forgot@example.com")
        node("Reset password").performScrollTo().performClick()
        node("Check your email")
        val token = backend.state().resetTokenFor("forgot@example.com")
        assertNotNull(token)

        // The reset link, as the deep-link SDK hands it to the app, then the screen starts again.
        GlobalContext.get().get<DeepLinkStore>().update(JSONObject().put("reset_password_token", token))
        compose.activityRule.scenario.recreate()
        node("Confirm password").performTextInput("NewPassword1!")
        node("Password").performTextInput("NewPassword1!")
        node("Reset password").performScrollTo().performClick()
        waitUntil { backend.state().authenticate("forgot@example.com", "NewPassword1!") != null }
    }
}
