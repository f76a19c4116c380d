/*
 * Info-icon dialog with a fixed simple title and description from string resources, and no other
 * overrides.
 */
package app.dialog

import app.resources.DrawableIds
import app.resources.StringIds

class SimpleDialogFragment : GenericAnimatedDialog() {

    override val iconResId: Int
        get() = DrawableIds.infoIcon

    override val title: String
        get() = getString(StringIds.simpleTitle)

    override val description: String
        get() = getString(StringIds.simpleDescription)
}
