/*
 * Shows the rapid refund terms as a web page whose address comes from a shared string resource. It
 * also adds a toolbar with a close icon that pops the back stack.
 */
package io.brarorix.pie.refund.ui.rapid_refund

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import app.ui.base.BaseToolbarFragment
import io.brarorix.pie.core.ui.toolbar.PieToolbar
import app.ui2.popBackStackSafely
import sharedres.SharedStrings
import app.webview.BaseWebViewFragment

class AlreVexTermsFragment : BaseWebViewFragment() {

    private val parentHost: BaseToolbarFragment? by lazy { parentFragment?.parentFragment as? BaseToolbarFragment }

    /**
     * Read through getString on every access, so it needs the fragment to be attached.
     */
    override val url: String get() {
        return getString(SharedStrings.rapid_refund_terms_url)
    }

    private fun setupToolbar() {

        with(binding) {
            pieToolbar.isVisible = true
            pieToolbar?.apply {
                // There is no right-hand action, and the left one closes the page.
                setRightAction(PieToolbar.ToolbarAction.NoAction)
                setLeftAction(
                    PieToolbar.ToolbarAction.CloseIcon(navController::popBackStackSafely)
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()
    }
}
