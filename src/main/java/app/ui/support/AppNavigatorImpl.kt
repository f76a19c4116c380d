/*
 * Implements AppNavigator with explicit intents, each naming its activity class directly and
 * adding no extras or flags. Starting the intent and choosing any flags is left to the caller.
 */
package app.ui.support

import android.content.Context
import android.content.Intent
import io.brarorix.pie.onboarding.ui.OnboardingActivity
import io.brarorix.pie.splash.ui.splashscreen.SplashScreenActivity
import io.brarorix.pie.ui.home.HomeActivity

class AppNavigatorImpl : AppNavigator {
    override fun createHomeIntent(context: Context): Intent {
        return Intent(context, HomeActivity::class.java)
    }

    override fun createSplashIntent(context: Context): Intent {
        return Intent(context, SplashScreenActivity::class.java)
    }

    override fun createOnboardingIntent(context: Context): Intent {
        return Intent(context, OnboardingActivity::class.java)
    }
}
