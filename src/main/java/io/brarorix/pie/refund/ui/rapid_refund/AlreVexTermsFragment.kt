package io.brarorix.pie.refund.ui.rapid_refund

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import app.ui.base.BaseToolbarFragment
import io.brarorix.pie.core.ui.toolbar.PieToolbar
import navigation.popBackStackSafe
import sharedres.SharedStrings
import app.webview.BaseWebViewFragment

class AlreVexTermsFragment : BaseWebViewFragment() {

    private val parentHost: BaseToolbarFragment? by lazy { parentFragment?.parentFragment as? BaseToolbarFragment }

    override fun getUrl(): String {
        // The page address is read from a string resource each time it is requested.
        return getString(SharedStrings.rapid_refund_terms_url)
    }

    private fun setupToolbar() {

        with(binding) {
            // The toolbar is forced visible with only a close icon, which pops this screen off the
            // back stack.
            pieToolbar.isVisible = true
            pieToolbar?.apply {
                setEndAction(PieToolbar.ToolbarAction.NoAction)
                setStartAction(
                    PieToolbar.ToolbarAction.CloseIcon(navController::popBackStackSafe)
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()
    }
}
