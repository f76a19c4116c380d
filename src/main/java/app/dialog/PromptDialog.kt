package app.dialog

import app.resources.DrawableIds
import app.resources.StringIds

/**
 * Main button only; with no callback set, a tap just dismisses.
 */
class PromptDialog : GenericAnimatedDialog() {
    override fun getIconResId(): Int = DrawableIds.ic_wifi

    override fun getTitle(): String = getString(StringIds.prompt_dialog_title)

    override fun getDescription(): String = getString(StringIds.prompt_dialog_description)
}
