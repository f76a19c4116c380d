/*
 * Creates the intents that open the home, splash and onboarding screens from a given context.
 */
package app.ui.support

import android.content.Context
import android.content.Intent

interface AppNavigator {
    fun createHomeIntent(context: Context): Intent
    fun createSplashIntent(context: Context): Intent
    fun createOnboardingIntent(context: Context): Intent
}
