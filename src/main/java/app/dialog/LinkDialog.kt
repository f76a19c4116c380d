package app.dialog

import app.resources.DrawableIds
import app.resources.StringIds

class LinkDialog : GenericAnimatedDialog() {
    override fun getIconResId(): Int = DrawableIds.ic_notice

    override fun getTitle(): String = getString(StringIds.link_dialog_title)

    override fun getDescription(): String = getString(StringIds.link_dialog_description)

    /**
     * Non-null text shows the link button; tapping it only dismisses unless setOnLinkClick was
     * called.
     */
    override fun getLinkButtonText(): String = getString(StringIds.link_dialog_link_button)
}
