package app.dialog

import androidx.core.os.bundleOf
import app.resources.DrawableIds
import app.ui2.openAppDetailsSettings

/**
 * Location problem shown while a proof waits for the device location: the title and text come
 * from the arguments, and with openSettings the main button opens the app's settings page (the
 * only place a permanently denied permission can be granted again).
 */
class LocationDialog : GenericAnimatedDialog() {

    init {
        setOnMainClick {
            if (requireArguments().getBoolean(KEY_OPEN_SETTINGS)) openAppDetailsSettings()
        }
    }

    override val iconResId: Int get() = DrawableIds.ic_package_status_not_delivered

    override val title: String get() = getString(requireArguments().getInt(KEY_TITLE))

    override val description: String get() = getString(requireArguments().getInt(KEY_TEXT))

    companion object {
        private const val KEY_TITLE = "title"
        private const val KEY_TEXT = "text"
        private const val KEY_OPEN_SETTINGS = "open_settings"

        fun create(titleRes: Int, textRes: Int, openSettings: Boolean = false) = LocationDialog().apply {
            arguments = bundleOf(KEY_TITLE to titleRes, KEY_TEXT to textRes, KEY_OPEN_SETTINGS to openSettings)
        }
    }
}
