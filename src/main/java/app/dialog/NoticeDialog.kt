package app.dialog

import app.resources.DrawableIds
import app.resources.StringIds

/**
 * Uses the default main button text and shows no link button.
 */
class NoticeDialog : GenericAnimatedDialog() {
    override fun getIconResId(): Int = DrawableIds.ic_notice

    override fun getTitle(): String = getString(StringIds.notice_dialog_title)

    override fun getDescription(): String = getString(StringIds.notice_dialog_description)
}
