/*
 * Warning-icon dialog whose main button calls openLocationSettings and whose link button carries
 * the cancel label; the title and description come from the location settings strings.
 */
package app.dialog

import app.resources.DrawableIds
import app.resources.StringIds
import app.ui2.openLocationSettings

class RetryDialogFragment : GenericAnimatedDialog() {

    init {
        // The handler is set during construction, before any view exists.
        setOnMainClick {
            openLocationSettings()
        }
    }

    override val iconResId: Int
        get() = DrawableIds.warningIcon

    override val title: String
        get() = getString(StringIds.locationSettingsTitle)

    override val description: String
        get() = getString(StringIds.locationSettingsDescription)

    override val linkButtonText: String
        get() = getString(StringIds.cancelButton)

    override val mainButtonText: String
        get() = getString(StringIds.openSettingsButton)

}
