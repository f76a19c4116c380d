/*
 * Shows the wifi icon with the prompt title and description, the default main button and no link
 * button.
 */
package app.dialog

import app.resources.DrawableIds
import app.resources.StringIds

class PromptDialog : GenericAnimatedDialog() {
    override val iconResId: Int get() = DrawableIds.ic_wifi

    override val title: String get() = getString(StringIds.prompt_dialog_title)

    override val description: String get() = getString(StringIds.prompt_dialog_description)
}
