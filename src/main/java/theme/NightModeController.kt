/*
 * Switches the app to night mode and reports whether the current configuration is in night mode.
 * Enabling can go through either the platform mode manager or the AppCompat fallback.
 */
package theme

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatDelegate
import app.lifecycle2.MapCallbacks
import app.ui.support.FeatureFlags

class NightModeController(private val context: Context) : MapCallbacks {

    override fun enableNightMode() {
        // Both branches request MODE_NIGHT_YES. The flag only chooses between the platform
        // UiModeManager and the AppCompat fallback.
        if (FeatureFlags.supportsUiModeManager()) {
            // If the system service is not returned, the safe call skips it and nothing changes.
            context.getSystemService(UiModeManager::class.java)
                ?.setApplicationNightMode(UiModeManager.MODE_NIGHT_YES)
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        }
    }

    /**
     * Masks the night bits out of uiMode, so it reflects the applied configuration, not the mode
     * last requested.
     */
    override fun isNightModeOn(): Boolean {
        return context.resources.configuration.uiMode.and(Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
    }

}
