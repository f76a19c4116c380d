/*
 * Info-icon dialog with a fixed notice title and description, both taken from string resources.
 */
package app.dialog

import app.resources.DrawableIds
import app.resources.StringIds

class NoticeDialogFragment : GenericAnimatedDialog() {

    override val iconResId: Int
        get() = DrawableIds.infoIcon

    override val title: String
        get() = getString(StringIds.noticeTitle)

    override val description: String
        get() = getString(StringIds.noticeDescription)
}
