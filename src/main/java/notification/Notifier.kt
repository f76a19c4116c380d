package notification

import android.content.Context
import android.content.Intent
import app.ui.support.AppNavigator

/**
 * Tells the app the user has logged out: the task is cleared and onboarding starts afresh.
 */
class Notifier(
    private val context: Context,
    private val navigator: AppNavigator,
) {
    fun showNotice() {
        val intent = navigator.createOnboardingIntent(context)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        context.startActivity(intent)
    }
}
