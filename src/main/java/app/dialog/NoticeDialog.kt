/*
 * Shows the notice icon with the notice title and description, the default main-button text and a
 * hidden link button.
 */
package app.dialog

import app.resources.DrawableIds
import app.resources.StringIds

class NoticeDialog : GenericAnimatedDialog() {
    override val iconResId: Int get() = DrawableIds.ic_notice

    override val title: String get() = getString(StringIds.notice_dialog_title)

    override val description: String get() = getString(StringIds.notice_dialog_description)
}
