/*
 * Fragment helpers that open system settings screens for airplane mode, location and this app's
 * details, and that show short toasts. Each settings intent adds FLAG_ACTIVITY_NEW_TASK before
 * starting. The toast helpers call requireContext, so they throw if the fragment is not attached.
 */
package app.ui2

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

fun Fragment.openAirplaneModeSettings() {
    val openSystemSettingsIntent = Intent(Settings.ACTION_AIRPLANE_MODE_SETTINGS).also {
        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    startActivity(openSystemSettingsIntent)
}

fun Fragment.openLocationSettings() {
    val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS).also {
        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    startActivity(intent)
}

fun Fragment.openAppDetailsSettings() {
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).also {
        // The package URI points the details screen at this app's own package name.
        it.data = Uri.fromParts("package", requireContext().packageName, null)
        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    startActivity(intent)
}

fun Fragment.showToastRes(@StringRes resId: Int) {
    Toast.makeText(requireContext(), resId, Toast.LENGTH_SHORT).show()
}

fun Fragment.showToast(message: String) {
    Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
}
