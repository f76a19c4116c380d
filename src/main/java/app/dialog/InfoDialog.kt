package app.dialog

import app.resources.DrawableIds
import app.resources.StringIds

/**
 * Shows only the main button, since the link text stays null.
 */
class InfoDialog : GenericAnimatedDialog() {
    override fun getIconResId(): Int = DrawableIds.ic_message

    override fun getTitle(): String = getString(StringIds.info_dialog_title)

    override fun getDescription(): String = getString(StringIds.info_dialog_description)
}
