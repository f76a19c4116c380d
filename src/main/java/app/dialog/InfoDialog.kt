/*
 * Shows the message icon with the info title and description, the default main button, and no link
 * button, because linkButtonText stays null.
 */
package app.dialog

import app.resources.DrawableIds
import app.resources.StringIds

class InfoDialog : GenericAnimatedDialog() {
    override val iconResId: Int get() = DrawableIds.ic_message

    override val title: String get() = getString(StringIds.info_dialog_title)

    override val description: String get() = getString(StringIds.info_dialog_description)
}
