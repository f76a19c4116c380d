package app.ui.support

import android.content.Context
import android.os.Build
import app.common.BuildFlags
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Switches for features that depend on the platform version or on the kind of build.
 */
object FeatureFlags : KoinComponent {

    /** StorageManager cache quotas exist from Android 8.0. */
    fun isCacheQuotaSupported(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

    fun isAtLeastTiramisu(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU

    /** EuiccManager.isEnabled is available from Android 9. */
    fun isEuiccSupported(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P

    /** The runtime POST_NOTIFICATIONS permission exists from Android 13. */
    fun isNotificationsPermissionEnabled(): Boolean = isAtLeastTiramisu()

    /** Credential Manager passkeys need Android 9 or later. */
    fun isPasskeySupported(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P

    /** UiModeManager.setApplicationNightMode is available from Android 12. */
    fun supportsUiModeManager(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S

    /** AutoCompleteTextView.refreshAutoCompleteResults is public from Android 10. */
    fun isEnabled(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

    /** From Android 13 the system confirms clipboard copies itself. */
    val showCopyToClipboardSnackbar: Boolean
        get() = isAtLeastTiramisu()

    /** True for a debuggable build of the app. */
    fun isDebugMode(): Boolean = BuildFlags.isDebuggable(get<Context>())

    /** Debuggable builds work against the staging environment. */
    fun isStagingEnabled(): Boolean = isDebugMode()
}
