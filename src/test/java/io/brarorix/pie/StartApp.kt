package io.brarorix.pie

import android.app.Activity
import io.brarorix.pie.splash.ui.splashscreen.SplashScreenActivity
import io.brarorix.pie.testing.AppTest
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The start command (see README): starts the app from its launcher activity against the
 * replacement backend and prints the activity it reaches and the text on its screen.
 * -Dpie.signedIn=true starts it signed in as the seed's user.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp : AppTest() {

    @Test
    fun start() {
        if (System.getProperty("pie.signedIn") == "true") storeSessionOf("test@example.com")
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup()
        val intent = splash.waitForNextStarted()
        val reached = Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup()
        val activity = reached.get()
        println("Reached: ${activity.javaClass.name}")
        println("Screen text:")
        textsIn(activity.window.decorView).forEach { println("  $it") }
    }
}
