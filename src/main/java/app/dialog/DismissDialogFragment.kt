/*
 * Warning-icon dialog whose main button calls openAppDetailsSettings, with a link button label
 * taken from the cancel string and title and description taken from the app settings strings.
 */
package app.dialog

import app.resources.DrawableIds
import app.resources.StringIds
import app.ui2.openAppDetailsSettings

class DismissDialogFragment : GenericAnimatedDialog() {

    init {
        // The handler is registered in init, so it is in place from construction, before any view
        // exists.
        setOnMainClick { openAppDetailsSettings() }
    }

    override val iconResId: Int
        get() = DrawableIds.warningIcon

    override val title: String
        get() = getString(StringIds.appSettingsTitle)

    override val description: String
        get() = getString(StringIds.appSettingsDescription)

    override val linkButtonText: String
        get() = getString(StringIds.cancelButton)

    override val mainButtonText: String
        get() = getString(StringIds.openSettingsButton)

}
