package app.initializer

import android.content.Context
import app.notification.NotificationChannels
import app.ui.init.ContextInitializer

/**
 * App start-up work that needs a Context: registers the notification channels the app posts to.
 */
class AppContextInitializer : ContextInitializer {
    override fun initialize(context: Context) {
        NotificationChannels(context).createChannels()
    }
}
