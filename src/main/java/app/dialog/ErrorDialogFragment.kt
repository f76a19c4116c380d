/*
 * Warning-icon dialog whose description is an error message that create places in the fragment
 * arguments.
 */
package app.dialog

import androidx.core.os.bundleOf
import app.resources.DrawableIds
import app.resources.StringIds

class ErrorDialogFragment : GenericAnimatedDialog() {

    /**
     * The message is read on first access and throws if the fragment was built without create,
     * because requireArguments or requireNotNull then fails.
     */
    private val errorMessage: String by lazy {
        requireNotNull(requireArguments().getString(ARG_ERROR_MESSAGE_KEY))
    }

    override val iconResId: Int
        get() = DrawableIds.warningIcon

    override val title: String
        get() = getString(StringIds.errorTitle)

    override val description: String
        get() = errorMessage

    override val mainButtonText: String
        get() = getString(StringIds.okButton)

    companion object ErrorDialogFactory {
        private const val ARG_ERROR_MESSAGE_KEY = "ERROR_MESSAGE_KEY"
        fun create(errorMessage: String): ErrorDialogFragment {
            // The message is kept in the arguments so that it survives fragment recreation.
            val args = bundleOf(ARG_ERROR_MESSAGE_KEY to errorMessage)
            val fragment = ErrorDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }

}
