/*
 * Shows the eSIM data plans for a region as a Compose screen, rendering the view model's state and
 * handling its error events. On each start it logs a screen view and asks the view model to load
 * plans for the region code from the navigation arguments. After the view is created it hides the
 * toolbar of the enclosing toolbar fragment. Tapping a plan records the selection, pairs the plan
 * with the start date from the arguments, and navigates to purchase with the optional eSim id.
 */
package io.brarorix.pie.esim.ui.plans

import esim.analytics.ScreenViewActions
import esim.analytics.SelectionActions
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import app.ui.base.BaseComposeFragment
import app.ui.base.BaseToolbarFragment
import esim2.ESimDataPlansFragmentArgs
import esim2.ESimDataPlansView
import app.ui2.collectWithLifecycle
import app.ui2.navigateSafely
import io.brarorix.pie.common.domain.model.esim.ESimDataPlan
import io.brarorix.pie.common.domain.model.esim.ESimDataPlanToPurchase
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject

class ESimDataPlansFragment : BaseComposeFragment() {
    private val viewModel by viewModels<ESimDataPlansViewModel>()

    private val args by navArgs<ESimDataPlansFragmentArgs>()

    override val content: (@Composable () -> Unit) = {
        val state by viewModel.viewState.collectAsStateWithLifecycle()
        ESimDataPlansView(
            viewState = state,
            showAltTitle = args.eSimId == null,
            onDataPlanClick = ::onDataPlanClicked,
            onBackClick = ::onBackPressed
        )
    }

    /**
     * Looked up once on first use, two fragment levels up; it is null when that ancestor is not a
     * BaseToolbarFragment, and then hideToolbar does nothing.
     */
    private val toolbarFragment by lazy { parentFragment?.parentFragment as? BaseToolbarFragment }
    private val selectionActions by inject<SelectionActions>()

    override suspend fun collectEvents() {
        // GenericError is the only event type, so every event goes to handleError, whose throwable
        // may be null.
        viewModel.events.collectWithLifecycle(lifecycle) { uiEvent ->
            when (uiEvent) {
                is ESimDataPlansUiEvent.GenericError -> handleError(uiEvent.throwable)
            }
        }
    }

    private fun hideToolbar() {
        toolbarFragment?.getToolbar()?.visibility = View.GONE
    }

    private fun onDataPlanClicked(dataPlan: ESimDataPlan) {
        selectionActions.dataPlanSelected(dataLimit = dataPlan.dataLimit, price = dataPlan.price)

        val dataPlanToPurchase =
            ESimDataPlanToPurchase(dataPlan = dataPlan, startDate = args.startDate.date)
        navController.navigateSafely(
            ESimDataPlansFragmentDirections.actionESimDataPlansToESimPurchase(
                eSimId = args.eSimId,
                dataPlanToPurchase = dataPlanToPurchase
            )
        )
    }

    override fun onStart() {
        super.onStart()
        getKoin().get<ScreenViewActions>()
            .dataPlanScreenViewed(ESimDataPlansFragment::class.java)
        // Runs on every start, so coming back to this screen reloads the plans and logs another
        // screen view.
        viewModel.getDataPlans(args.regionCode)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideToolbar()
    }
}
