/*
 * Shows the panel that appears when camera permission is missing. The panel is a vertical, centred
 * layout with the screen background colour and 16dp padding on every side. Its button opens the
 * system app-details settings screen for this app, so the user can grant the permission there. The
 * screen is launched through the Application injected by Koin.
 */
package io.brarorix.pie.core.ui.scanner

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.net.Uri
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import io.brarorix.pie.common.core.databinding.ViewMissingCameraPermissionBinding
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import theme.ThemeColors
import app.ui2.dpToPx
import app.ui2.getColor
import app.ui2.inflater as layoutInflater

internal class MissingCameraPermissionView(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs),
    KoinComponent {

    private val binding = ViewMissingCameraPermissionBinding.inflate(layoutInflater(), this)
    private val application by inject<Application>()

    init {
        setBackgroundColor(context.getColor(ThemeColors.screenBackground))
        orientation = VERTICAL
        gravity = Gravity.CENTER
        val padding = context.dpToPx(16)
        setPadding(padding, padding, padding, padding)

        binding.buttonOpenSettings.setOnClickListener {
            openAppSettings()
        }
    }

    private fun openAppSettings() {
        val intent = Intent(ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            // The "package" scheme URI with this app's package name makes the settings screen open
            // on this app's own details page.
            data = Uri.fromParts("package", context.packageName, null)
            // The launch goes through the Application context rather than an Activity, so the
            // new-task flag is required for startActivity to accept the intent.
            addFlags(FLAG_ACTIVITY_NEW_TASK)
        }
        application.startActivity(intent)
    }
}
