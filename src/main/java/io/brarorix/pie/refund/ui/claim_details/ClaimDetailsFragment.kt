/*
 * Shows a refund claim's details in Compose and turns each click into navigation, a view model
 * call or a location check. Claim data comes from ClaimDetailsViewModel and location dialogs from
 * LocationViewModel, each rendered from its own state flow. A purchased items step needs a
 * location first: locationFetcher.deliver checks settings and permission, then a coroutine in
 * pendingJobs fetches one location and passes it to the claim view model. collectEvents navigates
 * only once LocationValidForPurchasedItemsStep arrives, so that step's screen always opens with a
 * fresh location. Back navigation goes through the grandparent fragment's nav controller.
 */
package io.brarorix.pie.refund.ui.claim_details

import android.location.Location
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.ui.base.BaseComposeFragment
import app.ui.base.BaseFragment
import app.claims2.ClaimDetailsFragmentArgs
import app.claims2.ClaimStatus
import app.claims2.CustomsStampType
import claimdetails.showClaimDetails
import app.ui2.navigateSafely as navigateSafe
import app.ui2.popBackStackSafely as navigateUpSafe
import app.ui2.openAirplaneModeSettings
import app.ui2.openAppDetailsSettings as openAppSettings
import app.ui2.openLocationSettings
import location.LocationCallbacks as LocationFetcher
import location.LocationFetcher as LocationProvider
import io.brarorix.pie.common.domain.model.proof.option.TravelTypeOption
import io.brarorix.pie.refund.ui.refund_status.RefundStatusFragment
import kotlinx.coroutines.launch
import app.location3.LocationDialogsContainer
import app.location3.LocationViewModel
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import app.help.HelpArticleFinder as StampRepository
import app.proof.state.ProofNavigation.ProofStep as StepItem
import transition.CloseTransition
import resources.R

class ClaimDetailsFragment : BaseComposeFragment() {

    private val args by navArgs<ClaimDetailsFragmentArgs>()

    // Grandparent fragment, used for navigating back.
    private val parentHost: BaseFragment? by lazy {
        // Lazy, so this is read once on first access and the result is kept, null included. It is
        // null when either ancestor is missing or the grandparent is not a BaseFragment.
        val grandParent = parentFragment?.parentFragment
        grandParent as? BaseFragment
    }
    private val stateViewModel by viewModels<ClaimDetailsViewModel>()
    private val dialogViewModel by viewModels<LocationViewModel>()
    private val stampRepository by inject<StampRepository>()
    /**
     * Unlike the inject delegates, this is resolved right away when the fragment is built, with
     * the fragment passed as the Koin parameter.
     */
    private val locationFetcher: LocationFetcher = get { parametersOf(this) }
    private val locationProvider by inject<LocationProvider>()


    /**
     * Both flows use collectAsStateWithLifecycle, so collection stops while the lifecycle is below
     * STARTED and resumes with the latest state.
     */
    override val content: @Composable () -> Unit = {
        val viewState by stateViewModel.viewState.collectAsStateWithLifecycle()

        with(viewState) {
            showClaimDetails(
                viewState = this,
                onSubmitClick = { stateViewModel.submitRefund(args.orderId) },
                onBackClick = ::onBackPressed,
                onContactSupportClick = ::endTracking,
                onAlreVexClick = ::onAlreVexClick,
                onStepClick = { step -> onStepClick(step) },
                onCustomsLocationClick = ::onTravelTypeOptionClick
            )
        }

        val dialogState by dialogViewModel.viewState.collectAsStateWithLifecycle()

        LocationDialogsContainer(
            locationViewState = dialogState,
            dismissDialog = { dialogViewModel.dismissAllDialogs() },
            onTurnOffAirplaneModeClicked = { openAirplaneModeSettings() },
            onEnableLocationSettingsClicked = { openLocationSettings() },
            onEnableLocationPermissionClicked = { openAppSettings() },
        )
    }

    /**
     * The location from the check is carried into the purchased items destination together with
     * the step's proof and order ids.
     */
    private fun navigateToLocationStep(step: StepItem.PurchasedItems, location: Location) {
        val directions = ClaimDetailsNavigation.toPurchasedItems(step.proofId, step.orderId, location)
        navController.navigateSafe(directions)
    }

    private fun onLocationPermissionGranted(onLocation: (Location) -> Unit) {
        // This runs on the view's lifecycle scope, so the fetch is cancelled when the view is
        // destroyed. The job is also kept in pendingJobs.
        val job = viewLifecycleOwner.lifecycleScope.launch {
            // Start is flagged before the fetch, but onFetchLocationEnd runs only on success.
            // Timeout and permission denial go to their own view model handlers instead.
            dialogViewModel.onFetchLocationStart()
            locationProvider.fetchSingleLocation(
                { location ->
                    dialogViewModel.onFetchLocationEnd()
                    onLocation(location)
                },
                dialogViewModel::onFetchLocationTimeout,
                dialogViewModel::onLocationPermissionDenied
            )
        }
        pendingJobs.add(job)
    }

    private fun onAlreVexClick() {
        // A new claim and an outstanding claim open the rapid refund screen in different modes.
        val directions = when (stateViewModel.currentState.status) {
            ClaimStatus.NEW -> ClaimDetailsNavigation.toAlreVexConsent(args.orderId, true)
            ClaimStatus.OUTSTANDING -> ClaimDetailsNavigation.toAlreVexConsent(args.orderId, false)
            // Status is null until claim data has loaded, and in that case the click does nothing.
            null -> null
        }
        if (directions != null) {
            navController.navigateSafe(directions)
        }
    }

    private fun onStepClick(step: StepItem) {
        // Each step maps to its own destination, and TravelId splits on isPassport.
        // CustomsLocation and PieCounterLocation map to null, so clicking them has no effect here.
        val directions = when (step) {
            is StepItem.Receipt -> ClaimDetailsNavigation.toReceipt(step.proofId, step.region)
            is StepItem.ReceiptSticker -> ClaimDetailsNavigation.toReceiptSticker(step.proofId)
            is StepItem.DepartureDetails ->
                ClaimDetailsNavigation.toDeparture(args.orderId, step.proofId, step.region)
            is StepItem.TravelId -> if (step.isPassport) ClaimDetailsNavigation.toPassport(step.proofId)
                else ClaimDetailsNavigation.toTravelId(args.orderId, step.proofId)
            is StepItem.ZalmeRix -> ClaimDetailsNavigation.toZalmeRix(step.proofId)
            is StepItem.HomeAddress -> ClaimDetailsNavigation.toSimpleDestination()
            is StepItem.ProofOfResidence -> ClaimDetailsNavigation.toProofOfResidence(step.proofId, step.region)
            is StepItem.CustomsStamp -> ClaimDetailsNavigation.toCustomsStamp(step.proofId)
            is StepItem.GardaLin -> ClaimDetailsNavigation.toGardaLin(step.proofId)
            is StepItem.PurchasedItems -> {
                // No direct navigation here: the view model checks the location first and emits
                // LocationValidForPurchasedItemsStep, which navigates in collectEvents.
                onLocationStepClick(step)
                // Null skips the navigateSafe call below, so only the later event navigates.
                null
            }
            is StepItem.CustomsLocation, is StepItem.PieCounterLocation -> null
        }
        if (directions != null) {
            navController.navigateSafe(directions)
        }
    }

    private fun onTravelTypeOptionClick(option: TravelTypeOption) {
        // FLIGHT has no customs stamp type, so for flights no help article is looked up and
        // nothing is logged.
        val stampType = when (option) {
            TravelTypeOption.CAR -> CustomsStampType.CUSTOMS_STAMP_CAR
            TravelTypeOption.TRAIN -> CustomsStampType.CUSTOMS_STAMP_TRAIN
            TravelTypeOption.BOAT -> CustomsStampType.CUSTOMS_STAMP_FERRY
            TravelTypeOption.FLIGHT ->  null
        }

        if (stampType != null) {
            // If no article matches the tag, findByTag's null result means no event is logged.
            val article = stampRepository.findByTag(stampType)
            article?.let { logEvent(it.id, it.friendlyName) }
        }
    }

    private fun onLocationStepClick(step: StepItem.PurchasedItems) {
        // The chain is requestLocation, then onLocationPermissionGranted, then
        // fetchSingleLocation, then this view model check, whose result comes back as an effect.
        requestLocation { location ->
            stateViewModel.checkLocationForPurchasedItemsStep(step, args.orderId, location)
        }
    }

    private fun requestLocation(onLocation: (Location) -> Unit) {
        // The four callbacks are positional, and only the third goes on to fetch a location. The
        // others update dialogViewModel state, which LocationDialogsContainer turns into the
        // matching dialog.
        locationFetcher.deliver(
            dialogViewModel::onLocationDisabled,
            dialogViewModel::onAirplaneMode,
            { onLocationPermissionGranted(onLocation) },
            dialogViewModel::onLocationPermissionDenied
        )
    }

    override suspend fun collectEvents() {
        // collect suspends for as long as the calling scope lives, and each effect is handled as
        // it arrives.
        stateViewModel.events.collect { event: ClaimDetailsEffect ->
            when (event) {
                is ClaimDetailsEffect.RefundSubmitted -> navController.navigateSafe(
                    ClaimDetailsNavigation.toRefundStatus(
                        args.orderId,
                        RefundStatusFragment.Status.PROCESSING
                    )
                )
                is ClaimDetailsEffect.LocationValidForPurchasedItemsStep -> navigateToLocationStep(event.step, event.location)
                is ClaimDetailsEffect.GenericError -> handleError(event.throwable)
                // This effect has no throwable, so handleError gets null plus the user-facing
                // string resource.
                ClaimDetailsEffect.UserDidNotLeaveCountryOfPurchase -> handleError(null, getString(R.string.did_not_leave_country))
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The claim is reloaded every time the fragment starts, including on return from a step
        // screen, so finished steps show up.
        stateViewModel.getClaimData(args.orderId)
    }

    override fun canNavigateBack(): Boolean {
        // The exit transition is set before the attempt, whether or not it succeeds. The result is
        // false when there is no grandparent, no nav controller, or navigateUpSafe fails.
        setExitTransition(CloseTransition)
        return parentHost?.navController?.navigateUpSafe() ?: false
    }

}
