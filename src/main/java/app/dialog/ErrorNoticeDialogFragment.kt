/*
 * Uses the same arguments-based message flow as the error dialog but with the error notice title;
 * the description is the string given to create.
 */
package app.dialog

import androidx.core.os.bundleOf
import app.resources.DrawableIds
import app.resources.StringIds

class ErrorNoticeDialogFragment : GenericAnimatedDialog() {

    /**
     * The message is read lazily once, so a fragment created without create, or with no message
     * under the key, throws on first description access.
     */
    private val errorMessage: String by lazy {
        requireNotNull(requireArguments().getString(ARG_ERROR_MESSAGE_KEY))
    }

    override val iconResId: Int
        get() = DrawableIds.warningIcon

    override val title: String
        get() = getString(StringIds.errorNoticeTitle)

    override val description: String
        get() = errorMessage

    override val mainButtonText: String
        get() = getString(StringIds.okButton)

    companion object ErrorNoticeDialogFactory {
        private const val ARG_ERROR_MESSAGE_KEY = "ERROR_MESSAGE_KEY"
        fun create(errorMessage: String): ErrorNoticeDialogFragment {
            // Arguments, unlike plain fields, are restored after a configuration change or process
            // death.
            val args = bundleOf(ARG_ERROR_MESSAGE_KEY to errorMessage)
            val fragment = ErrorNoticeDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }

}
