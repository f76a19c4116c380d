/*
 * Warning-icon dialog showing fixed confirm title and description resources, with the shared OK
 * string as its main button label.
 */
package app.dialog

import app.resources.DrawableIds
import app.resources.StringIds

class ConfirmDialogFragment : GenericAnimatedDialog() {

    override val iconResId: Int
        get() = DrawableIds.warningIcon

    override val title: String
        get() = getString(StringIds.confirmTitle)

    override val description: String
        get() = getString(StringIds.confirmDescription)

    override val mainButtonText: String
        get() = getString(StringIds.okButton)
}
