package app.dialog

import app.resources.DrawableIds
import app.resources.StringIds
import app.ui2.openAirplaneModeSettings

class SettingsDialog : GenericAnimatedDialog() {

    /**
     * Set in init so the action survives system recreation, which uses the no-arg constructor and
     * skips outside setters.
     */
    init {
        setOnMainClick { openAirplaneModeSettings() }
    }

    override fun getIconResId(): Int = DrawableIds.ic_package_status_not_delivered

    override fun getTitle(): String = getString(StringIds.settings_dialog_title)

    override fun getDescription(): String = getString(StringIds.settings_dialog_description)

    override fun getLinkButtonText(): String {
        return getString(StringIds.settings_dialog_link_button)
    }
}
