/*
 * Second version of the eSIM passport screen: BasePassportFragmentV2 handles the form, and this
 * subclass adds only the grandparent's toolbar, screen-view analytics and skip navigation. Photo
 * capture is switched off, and skipping leads to the same next step that the first version opens
 * after a successful save.
 */
package io.brarorix.pie.esim.ui.passport

import esim.analytics.ScreenViewActions
import android.os.Bundle
import android.view.View
import app.ui.base.BaseToolbarFragment
import io.brarorix.pie.core.ui.toolbar.PieToolbar
import io.brarorix.pie.proofs.ui.passport.BasePassportFragmentV2
import navigation.navigateSafely
import org.koin.android.ext.android.get
import app.res.StringIds

/**
 * Passport Capture page version 2.
 */

class ESimPassportFragmentV2 : BasePassportFragmentV2() {

    private val toolbarFragment by lazy { parentFragment?.parentFragment as? BaseToolbarFragment }

    private fun setupToolbar(): PieToolbar? {
        // Unlike the first version, this also forces the toolbar visible; with no
        // BaseToolbarFragment grandparent nothing is changed and null is returned.
        return toolbarFragment?.toolbar?.apply {
            this.visibility = View.VISIBLE
            this.setTitle(getString(StringIds.passportTitle))
            this.setLeftAction(PieToolbar.ToolbarAction.BackIcon(this@ESimPassportFragmentV2::onBackPressed))
            this.setRightAction(PieToolbar.ToolbarAction.NoAction)
        }
    }

    // Photo capture is disabled on this screen
    override val isPhotoEnabled: Boolean
        get() = false

    /**
     * Skipping uses the same action-only navigation as a completed save in ESimPassportFragment.
     */
    override fun onSkipRequested() {
        navController.navigateSafely(ESimPassportFragmentFactory.createNavigation())
    }

    override fun onStart() {
        super.onStart()
        val compo = get<ScreenViewActions>()
        compo.passportScreenViewed(ESimPassportFragmentV2::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
    }

}
