/*
 * Shows a start-date picker restricted by startDateSelectableDates. Pressing continue records the
 * chosen date through SelectionActions, then navigates with the date wrapped in LocalDateNavArg.
 * onStart logs a screen view, and view creation hides the enclosing toolbar.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package io.brarorix.pie.esim.ui.start_date

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import app.ui.base.BaseComposeFragment
import app.ui.base.BaseToolbarFragment
import app.ui2.navigateSafely
import esim.analytics.ScreenViewActions
import esim.analytics.SelectionActions
import esim.startdate.ESimStartDateView
import io.brarorix.pie.core.model.LocalDateNavArg
import java.time.LocalDate
import org.koin.android.ext.android.get

class ESimStartDateFragment : BaseComposeFragment() {

    /**
     * This is the grandparent fragment, or null when there is none or it is not a
     * BaseToolbarFragment. It is resolved lazily, on first use in onViewCreated.
     */
    private val navHost by lazy { parentFragment?.parentFragment as? BaseToolbarFragment }

    override val content: @Composable () -> Unit = {
        ESimStartDateView(
            dateValidator = startDateSelectableDates,
            onContinueClick = ::navigateToRegions,
            onBackClick = this::onBackPressed
        )
    }

    private fun hideNavHostView() {
        navHost?.getToolbar()?.visibility = View.GONE
    }

    /**
     * The selection event is recorded before the navigation call.
     */
    private fun navigateToRegions(date: LocalDate) {
        get<SelectionActions>().startDateSelected(date)
        navController.navigateSafely(ESimStartDateNavigation.toAction(LocalDateNavArg(date)))
    }

    override suspend fun collectEvents() {}

    override fun onStart() {
        super.onStart()
        get<ScreenViewActions>().startDateScreenViewed(ESimStartDateFragment::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideNavHostView()
    }
}
