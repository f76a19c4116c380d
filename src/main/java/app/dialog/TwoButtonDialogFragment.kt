/*
 * Dialog driven entirely by fragment arguments. create packs the title, message, optional
 * secondary text and icon id into a bundle, and each overridden property reads its value lazily
 * from that bundle on first access.
 */
package app.dialog

import androidx.core.os.bundleOf

/**
 * Generic dialog with configurable icon, title, description and
 * secondary button text.
 */
class TwoButtonDialogFragment : GenericAnimatedDialog() {

    /**
     * This throws if the arguments or the title key are missing, so instances must come from
     * create.
     */
    private val titleLazy: String by lazy {
        requireNotNull(requireArguments().getString(ARG_TITLE))
    }

    private val message: String by lazy {
        requireNotNull(requireArguments().getString(ARG_MESSAGE))
    }

    /**
     * The value is nullable: a null passed to create is stored as null and comes back as null
     * here, making linkButtonText null.
     */
    private val secondaryButtonText: String? by lazy {
        requireArguments().getString(ARG_SECONDARY_BUTTON_TEXT)
    }

    private val iconResIdLazy: Int by lazy {
        // Bundle.getInt falls back to 0 when the key is absent.
        requireArguments().getInt(ARG_ICON_RES_ID)
    }

    override val iconResId: Int
        get() = iconResIdLazy

    override val title: String
        get() = titleLazy

    override val description: String
        get() = message

    override val linkButtonText: String?
        get() = secondaryButtonText

    companion object TwoButtonDialogFactory {
        private const val ARG_TITLE = "TITLE_KEY"
        private const val ARG_MESSAGE = "MESSAGE_KEY"
        private const val ARG_SECONDARY_BUTTON_TEXT = "SECONDARY_BUTTON_TEXT_KEY"
        private const val ARG_ICON_RES_ID = "ICON_RES_ID"

        fun create(
            title: String,
            message: String,
            secondaryButtonText: String?,
            iconResId: Int,
        ): TwoButtonDialogFragment {
            val args = bundleOf(
                ARG_TITLE to title,
                ARG_MESSAGE to message,
                ARG_SECONDARY_BUTTON_TEXT to secondaryButtonText,
                ARG_ICON_RES_ID to iconResId,
            )
            // The arguments are set before the fragment is returned, so any later lazy read finds
            // them.
            return TwoButtonDialogFragment().also { it.arguments = args }
        }
    }
}
