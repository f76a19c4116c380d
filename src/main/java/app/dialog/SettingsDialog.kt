/*
 * Its main button opens the airplane mode settings after the base class dismisses the dialog, and
 * it shows a link button whose action comes only from setOnLinkClick.
 */
package app.dialog

import app.resources.DrawableIds
import app.resources.StringIds
import app.ui2.openAirplaneModeSettings

class SettingsDialog : GenericAnimatedDialog() {

    /**
     * The action is set at construction, so a later setOnMainClick call replaces it.
     */
    init {
        setOnMainClick { openAirplaneModeSettings() }
    }

    override val iconResId: Int get() = DrawableIds.ic_package_status_not_delivered

    override val title: String get() = getString(StringIds.settings_dialog_title)

    override val description: String get() = getString(StringIds.settings_dialog_description)

    override val linkButtonText: String
        get() = getString(StringIds.settings_dialog_link_button)
}
