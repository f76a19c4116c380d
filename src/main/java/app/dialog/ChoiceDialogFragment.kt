/*
 * Warning-icon dialog whose title, description and main button label are each read from string
 * resources on every property access.
 */
package app.dialog

import app.resources.DrawableIds
import app.resources.StringIds

class ChoiceDialogFragment: GenericAnimatedDialog() {

    override val iconResId: Int
        get() = DrawableIds.warningIcon

    override val title: String
        get() = getString(StringIds.choiceTitle)

    override val description: String
        get() = getString(StringIds.choiceDescription)

    override val mainButtonText: String
        get() = getString(StringIds.choiceButton)
}
