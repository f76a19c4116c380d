/*
 * Checks how the app handles refused tokens: a revoked access token is refreshed and the call
 * repeated. When both tokens are refused, stored tokens are cleared and the splash restarts into
 * onboarding with the task cleared.
 */
package io.brarorix.pie.session

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.api.ApiService
import io.brarorix.pie.testing.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import io.brarorix.pie.onboarding.ui.OnboardingActivity
import io.brarorix.pie.splash.ui.splashscreen.SplashScreenActivity
import preferences.EncryptedUserPreferences

@RunWith(RobolectricTestRunner::class)
class SessionTest : AppTest() {

    @Test
    fun anExpiredAccessTokenIsRefreshedOnceAndTheCallRepeated() {
        val tokens = storeSessionOf("test@example.com")
        val preferences = EncryptedUserPreferences(ApplicationProvider.getApplicationContext())
        // Only the access token is revoked, so the refresh token can still get a new one.
        backend.state().revokeAccessToken(tokens.accessToken)

        val user = inBackground { GlobalContext.get().get<ApiService>().getUser() }

        // The call succeeds despite the revoked token, and the stored access token is now a new
        // one.
        assertEquals("test@example.com", user.email)
        assertNotEquals(tokens.accessToken, preferences.accessToken)
    }

    @Test
    fun withNoTokenLeftTheUserIsSignedOut() {
        val tokens = storeSessionOf("test@example.com")
        val preferences = EncryptedUserPreferences(ApplicationProvider.getApplicationContext())
        backend.state().revokeTokensOf(backend.state().userByEmail("test@example.com"))

        // The call is expected to fail once no token works, so its error is ignored and only the
        // cleared preferences are checked.
        runCatching { inBackground { GlobalContext.get().get<ApiService>().getUser() } }

        assertNull(preferences.accessToken)
        assertNull(preferences.refreshToken)
    }

    @Test
    fun aStartWithBothTokensRefusedRestartsIntoOnboarding() {
        storeSessionOf("test@example.com")
        backend.state().revokeTokensOf(backend.state().userByEmail("test@example.com"))

        val next = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().waitForNextStarted()
        assertEquals(OnboardingActivity::class.java.name, next.component?.className)
        // CLEAR_TASK means the onboarding start replaces the task rather than stacking above the
        // splash.
        assertTrue(next.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }
}
