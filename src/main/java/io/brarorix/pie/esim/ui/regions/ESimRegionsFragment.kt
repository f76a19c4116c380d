/*
 * A Compose-backed fragment that lists eSIM regions. On start it logs a screen view and asks the
 * view model to load regions, and the composable renders the view model's state. Tapping a region
 * logs the selection and navigates onward with the region code and the start date this fragment
 * received in its own arguments. Generic errors from the view model's events go to the shared
 * error handler, and the grandparent's toolbar is hidden once the view exists.
 */
package io.brarorix.pie.esim.ui.regions

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import app.ui.base.BaseComposeFragment
import app.ui.base.BaseToolbarFragment
import app.ui2.collectWithLifecycle
import app.ui2.navigateSafely
import esim.analytics.ScreenViewActions
import esim.analytics.SelectionActions
import esim.regions.ESimRegionsFragmentArgs
import esim.regions.ESimRegionsView
import esim.model.Region2 as ESimRegion
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject

class ESimRegionsFragment : BaseComposeFragment() {

    private val viewModel: ESimRegionsViewModel by viewModels()
    private val args: ESimRegionsFragmentArgs by navArgs()

    /**
     * Lazy, so the fragment hierarchy is read only when first needed; it is null when the
     * grandparent is not a BaseToolbarFragment, and then hiding the toolbar does nothing.
     */
    private val parentListener by lazy {
        parentFragment?.parentFragment as? BaseToolbarFragment
    }

    private val analytics: SelectionActions by inject()

    override suspend fun collectEvents() {
        // Only GenericError is handled; any other result is ignored.
        viewModel.events.collectWithLifecycle(lifecycle) { result ->
            when (result) {
                is ESimRegionsResult.GenericError -> handleError(result.throwable)
                else -> Unit
            }
        }
    }

    override val content: @Composable () -> Unit = {
        ESimRegionsView(
            viewState = viewModel.viewState.collectAsStateWithLifecycle().value,
            onRegionClick = ::onRegionClicked,
            onBackClick = ::onBackPressed,
        )
    }

    override fun onStart() {
        super.onStart()
        get<ScreenViewActions>().regionScreenViewed(ESimRegionsFragment::class.java)
        // This runs on every onStart, so returning to this screen logs another view and reloads
        // the regions.
        viewModel.loadRegions()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideParentView()
    }

    private fun hideParentView() {
        parentListener?.getToolbar()?.visibility = View.GONE
    }

    private fun onRegionClicked(region: ESimRegion) {
        analytics.regionSelected(region.code)
        navController.navigateSafely(
            ESimRegionsDirections.createAction(
                region.code,
                args.startDate
            )
        )
    }
}
