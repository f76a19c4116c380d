/*
 * Requires subclasses to supply their toolbar and adds navigateBack, which hides the keyboard via
 * the window's decor view before popping the back stack.
 */
package app.ui.base

import androidx.annotation.LayoutRes
import app.ui2.hideKeyboard
import app.ui2.popBackStackSafely
import io.brarorix.pie.core.ui.toolbar.PieToolbar

abstract class BaseToolbarFragment(@LayoutRes contentLayoutId: Int) :
    LayoutFragment(contentLayoutId) {

    abstract fun getToolbar(): PieToolbar

    fun navigateBack(): Boolean {
        requireActivity().window.decorView.hideKeyboard()
        return navController.popBackStackSafely()
    }
}
