package io.brarorix.pie

import android.app.Activity
import androidx.test.core.app.ApplicationProvider
import io.brarorix.pie.splash.ui.splashscreen.SplashScreenActivity
import io.brarorix.pie.testing.AppTest
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import preferences.EncryptedUserPreferences

/**
 * The start command (see README): starts the app from its launcher activity against the
 * replacement backend and prints the activity it reaches and the text on its screen.
 * -Dpie.signedIn=true starts it signed in as the seed's user.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp : AppTest() {

    @Test
    fun start() {
        if (System.getProperty("pie.signedIn") == "true") {
            val tokens = backend.state().issueTokens(backend.state().userByEmail("test@example.com"))
            EncryptedUserPreferences(ApplicationProvider.getApplicationContext()).apply {
                accessToken = tokens.accessToken
                refreshToken = tokens.refreshToken
            }
        }
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup()
        var intent: android.content.Intent? = null
        waitUntil { intent = splash.nextStarted(); intent != null }
        val reached = Robolectric.buildActivity(Class.forName(intent!!.component!!.className).asSubclass(Activity::class.java), intent).setup()
        waitUntil { true }
        val activity = reached.get()
        println("Reached: ${activity.javaClass.name}")
        println("Screen text:")
        textsIn(activity.window.decorView).forEach { println("  $it") }
    }
}
