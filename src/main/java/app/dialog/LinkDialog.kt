/*
 * Shows the notice icon and overrides linkButtonText with a non-null string, so the base class
 * shows the link button; tapping it dismisses the dialog and runs the setOnLinkClick lambda.
 */
package app.dialog

import app.resources.DrawableIds
import app.resources.StringIds

class LinkDialog : GenericAnimatedDialog() {
    override val iconResId: Int get() = DrawableIds.ic_notice

    override val title: String get() = getString(StringIds.link_dialog_title)

    override val description: String get() = getString(StringIds.link_dialog_description)

    override val linkButtonText: String get() = getString(StringIds.link_dialog_link_button)
}
