/*
 * Checks the background work that signing in and the app start leave behind: the device's push
 * token reaching the backend, and the static-data loads queued in WorkManager. Sign-in goes
 * through the onboarding screens by node labels. The tests then poll the fake backend's state, or
 * query WorkManager by unique work name and by worker tag.
 */
package io.brarorix.pie.background

import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import com.google.firebase.messaging.FirebaseMessaging
import io.brarorix.pie.core.data.StaticDataLoadWorker
import io.brarorix.pie.onboarding.OnboardingScreenTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** What signing in and the app's start leave to the background: the push token and the static data loads. */
@RunWith(RobolectricTestRunner::class)
class SignInJobsTest : OnboardingScreenTest() {

    private val workManager get() = WorkManager.getInstance(ApplicationProvider.getApplicationContext())

    /**
     * Creates the backend user first, then walks the password sign-in screens. Finding the Forgot
     * password? node confirms the sign-in form is shown before anything is typed.
     */
    private fun signIn(email: String) {
        backend.state().addUser(email, "Password1!", "USA")
        node("Continue with password").performScrollTo().performClick()
        node("Sign in").performScrollTo().performClick()
        node("Forgot password?")
        node("Email").performTextInput(email)
        node("Password").performTextInput("Password1!")
        node("Sign in").performScrollTo().performClick()
        waitForHome()
    }

    @Test
    fun signingInRegistersTheDevicesPushToken() {
        signIn("token@example.com")
        val token = FirebaseMessaging.getInstance().token.result
        // Polled, because the token upload is not awaited by sign-in; the list must hold exactly
        // this one token.
        waitUntil { backend.state().pushTokensFor("token@example.com") == listOf(token) }
    }

    @Test
    fun theStartSchedulesTheDailyReloadAndSigningInLoadsTheStaticDataOnce() {
        val daily = workManager.getWorkInfosForUniqueWork("ReloadStaticDataWorker").get().single()
        assertTrue(StaticDataLoadWorker::class.java.name in daily.tags)
        // Converts the interval to whole days: 86,400,000 ms is one day, so a 24-hour period gives
        // 1.
        assertEquals(1L, daily.periodicityInfo?.repeatIntervalMillis?.let { it / 86_400_000 })

        // Counts one-off loads only. Periodic work carries periodicityInfo, so keeping the nulls
        // excludes the daily reload that shares the tag.
        val loads = { workManager.getWorkInfosByTag(StaticDataLoadWorker::class.java.name).get().count { it.periodicityInfo == null } }
        val before = loads()
        signIn("loads@example.com")
        // Sign-in must add exactly one load on top of those queued at start.
        assertEquals(before + 1, loads())
    }
}
