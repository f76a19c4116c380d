/*
 * Shows one eSIM's details as a Compose screen driven by ESimDetailsViewModel: its view state
 * feeds the view, and its events are collected so errors can be handled. The eSIM comes from the
 * navigation arguments, and each onStart records a screen view and asks the view model to load
 * that id. The add data and install instructions clicks navigate onward with fields from the card.
 * The grandparent's toolbar is hidden once the view is created.
 */
package io.brarorix.pie.esim.ui.details

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import app.ui.base.BaseComposeFragment
import app.ui.base.BaseToolbarFragment
import app.ui2.collectWithLifecycle
import app.ui2.navigateSafely
import esim.analytics.ScreenViewActions
import esim.details.ESimDetailsFragmentArgs
import esim.ui.details.ESimDetailsView
import io.brarorix.pie.common.domain.model.esim.ESimCard
import io.brarorix.pie.core.model.LocalDateNavArg
import java.time.LocalDate
import org.koin.android.ext.android.get

class ESimDetailsFragment : BaseComposeFragment() {

    /**
     * The lambda reads viewModel only when it is composed, so it can be declared above the
     * viewModel property.
     */
    override val content: @Composable () -> Unit = {
        val viewState by viewModel.viewState.collectAsStateWithLifecycle()
        ESimDetailsView(
            viewState = viewState,
            onAddDataClick = ::onAddDataClick,
            onInstallInstructionsClick = ::onInstallInstructionsClick,
            onBackClick = ::onBackPressed,
        )
    }

    private val viewModel: ESimDetailsViewModel by viewModels()
    private val args: ESimDetailsFragmentArgs by navArgs()

    override fun onStart() {
        super.onStart()
        get<ScreenViewActions>().detailScreenViewed(ESimDetailsFragment::class.java)
        // This runs on every start, so returning to this screen loads the eSIM again.
        viewModel.getData(args.eSim.id)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hide the toolbar of the hosting eSIM fragment
        hostFragment?.getToolbar()?.visibility = View.GONE
    }

    /**
     * Only generic errors are acted on, and every other result is ignored here.
     */
    override suspend fun collectEvents() {
        // Collect data events
        viewModel.events.collectWithLifecycle(lifecycle) { result ->
            when (result) {
                is ESimDetailsResult.GenericError -> handleError(result.throwable)
                else -> Unit
            }
        }
    }

    private fun onAddDataClick(eSim: ESimCard) {
        // Opens data plans for the card's region, starting from today's date and carrying the eSIM
        // id.
        navController.navigateSafely(
            ESimDetailsDirections.actionESimDetailsToESimDataPlans(
                eSim.regionCode,
                LocalDateNavArg(LocalDate.now()),
                eSim.id
            )
        )
    }

    private fun onInstallInstructionsClick(eSim: ESimCard) {
        navController.navigateSafely(
            ESimDetailsDirections.actionESimDetailsToESimInstallInstructions(
                eSim.lpaActivationCode,
                eSim.qrCode,
                false
            )
        )
    }

    // Parent of the parent fragment, if it is a toolbar fragment
    private val hostFragment: BaseToolbarFragment? by lazy {
        // Resolved lazily on first use. If either parent is missing or the grandparent is not a
        // BaseToolbarFragment, the value is null and no toolbar gets hidden.
        parentFragment?.parentFragment as? BaseToolbarFragment
    }
}
