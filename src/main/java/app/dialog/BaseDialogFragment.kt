/*
 * Abstract dialog base that inflates the layout passed to its constructor and applies the shared
 * sheet theme and window animation for every subclass.
 */
package app.dialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import app.resources.SheetTheme

abstract class BaseDialogFragment(
    @androidx.annotation.LayoutRes contentLayoutId: Int
) : DialogFragment(contentLayoutId) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run in onCreate, before the dialog is built, or the style is ignored.
        setStyle(STYLE_NO_TITLE, SheetTheme.dialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.attributes?.windowAnimations = SheetTheme.dialogAnimation
    }
}
