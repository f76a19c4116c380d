/*
 * Walks the forgotten-password flow: requesting a link stores a reset token on the backend. The
 * test then feeds that token in as the app's deep link and sets a new password that the backend
 * must then accept.
 */
package io.brarorix.pie.onboarding

import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import app.deeplink.DeepLinkStore
import org.json.JSONObject
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ResetPasswordTest : OnboardingScreenTest() {

    @Test
    fun forgottenPasswordSendsTheLinkAndTheLinkResetsIt() {
        backend.state().addUser("forgot@example.com", "Password1!")
        node("Continue with password").performScrollTo().performClick()
        node("Sign in").performScrollTo().performClick()
        node("Forgot password?").performScrollTo().performClick()
        node("Email").performTextInput("forgot@example.com")
        node("Reset password").performScrollTo().performClick()
        // Waits for the confirmation screen, so the reset request has been sent before the token
        // is read.
        node("Check your email")
        val token = backend.state().resetTokenFor("forgot@example.com")
        assertNotNull(token)

        // The reset link, as the deep-link SDK hands it to the app, then the screen starts again.
        GlobalContext.get().get<DeepLinkStore>().update(JSONObject().put("reset_password_token", token))
        // Recreates the activity so the screen starts again and reads the token just put in the
        // DeepLinkStore.
        compose.activityRule.scenario.recreate()
        node("Confirm password").performTextInput("NewPassword1!")
        node("Password").performTextInput("NewPassword1!")
        node("Reset password").performScrollTo().performClick()
        // Passes only once the backend authenticates with the new password.
        waitUntil { backend.state().authenticate("forgot@example.com", "NewPassword1!") != null }
    }
}
