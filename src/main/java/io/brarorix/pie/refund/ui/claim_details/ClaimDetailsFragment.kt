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
import details.showClaimDetails
import extensions.navigateSafe
import extensions.navigateUpSafe
import extensions.openAirplaneModeSettings
import extensions.openAppSettings
import extensions.openLocationSettings
import location.LocationFetcher
import geolocation.LocationProvider
import io.brarorix.pie.common.domain.model.proof.option.TravelTypeOption
import io.brarorix.pie.refund.ui.refund_status.RefundStatusFragment
import kotlinx.coroutines.launch
import app.location3.LocationDialogsContainer
import app.location3.LocationViewModel
import message.UiMessage
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import stamp.StampRepository
import step.Step.StepItem
import transition.CloseTransition

class ClaimDetailsFragment : BaseComposeFragment() {

    private val args by navArgs<ClaimDetailsFragmentArgs>()

    // Grandparent fragment, used for navigating back.
    private val parentHost: BaseFragment? by lazy {
        // The host sits two levels up; if it isn't a BaseFragment, parentHost is null and back
        // handling reports false.
        val grandParent = parentFragment?.parentFragment
        grandParent as? BaseFragment
    }
    private val stateViewModel by viewModels<ClaimDetailsViewModel>()
    private val dialogViewModel by viewModels<LocationViewModel>()
    private val stampRepository by inject<StampRepository>()
    /**
     * Resolved when the fragment is constructed rather than lazily, and this fragment is passed to
     * it as a parameter.
     */
    private val locationFetcher: LocationFetcher = get { parametersOf(this) }
    private val locationProvider by inject<LocationProvider>()


    override val content: @Composable () -> Unit = {
        val viewState by stateViewModel.viewState.collectAsStateWithLifecycle()

        with(viewState) {
            showClaimDetails(
                viewState = this,
                onProceedClicked = { stateViewModel.onProceedClick(args.orderId) },
                onBackPressed = ::onBackPressed,
                onHelpCardClicked = ::openIntercomHelpCenter,
                onRapidCardClicked = ::onAlreVexClick,
                onStepClick = { step -> onStepClick(step) },
                onTravelTypeOptionClick = ::onTravelTypeOptionClick
            )
        }

        val dialogState by dialogViewModel.viewState.collectAsStateWithLifecycle()

        LocationDialogsContainer(
            viewState = dialogState,
            onLocationOptionDismissed = { dialogViewModel.dismissAllDialogs() },
            onEnableAirplaneMode = { openAirplaneModeSettings() },
            onEnableLocationSettings = { openLocationSettings() },
            onOpenAppSettings = { openAppSettings() },
        )
    }

    private fun navigateToLocationStep(step: StepItem.LocationStep, location: Location) {
        val directions = ClaimDetailsFragmentDirections.actionToLocationStep(step.type, step.id, location)
        navController.navigateSafe(directions)
    }

    private fun onLocationPermissionGranted(onLocation: (Location) -> Unit) {
        // Runs in the view lifecycle scope, so the fetch is cancelled when the view is destroyed;
        // the job is also recorded in jobs.
        val job = viewLifecycleOwner.lifecycleScope.launch {
            // The dialog state is switched to fetching before the request starts, and cleared
            // before the location is handed on, so callers always see a settled dialog state.
            dialogViewModel.onFetchLocationStarted()
            locationProvider.fetchLocation(
                { location ->
                    dialogViewModel.onLocationFetched()
                    onLocation(location)
                },
                dialogViewModel::onFetchLocationTimeout,
                dialogViewModel::onLocationPermissionDenied
            )
        }
        jobs.add(job)
    }

    private fun onAlreVexClick() {
        // A new claim and an outstanding claim open the rapid refund screen in different modes.
        val directions = when (stateViewModel.currentState.status) {
            ClaimStatus.NEW -> ClaimDetailsFragmentDirections.actionToAlreVex(args.orderId, true)
            ClaimStatus.OUTSTANDING -> ClaimDetailsFragmentDirections.actionToAlreVex(args.orderId, false)
            // While the claim status is still unknown, the tap is ignored.
            null -> null
        }
        if (directions != null) {
            navController.navigateSafe(directions)
        }
    }

    private fun onStepClick(step: StepItem) {
        val directions = when (step) {
            is StepItem.RegionStep ->
                ClaimDetailsFragmentDirections.actionToRegionStep(args.orderId, step.id, step.region)
            is StepItem.CompletableStep ->
                if (step.isCompleted) {
                    // A completed step opens the same screen without an order or step id.
                    ClaimDetailsFragmentDirections.actionToCompletedStep()
                } else {
                    ClaimDetailsFragmentDirections.actionToCompletableStep(args.orderId, step.id)
                }
            is StepItem.InfoStep -> ClaimDetailsFragmentDirections.actionToInfoStep()
            is StepItem.PassportStep -> ClaimDetailsFragmentDirections.actionToPassportStep(step.id)
            is StepItem.TicketStep -> ClaimDetailsFragmentDirections.actionToTicketStep(step.id)
            is StepItem.PurchaseStep -> ClaimDetailsFragmentDirections.actionToPurchaseStep(step.id)
            is StepItem.PaymentStep -> ClaimDetailsFragmentDirections.actionToPaymentStep(step.id)
            is StepItem.ProofStep -> ClaimDetailsFragmentDirections.actionToProofStep(step.id, step.type)
            is StepItem.DocumentStep -> ClaimDetailsFragmentDirections.actionToDocumentStep(step.id, step.type)
            is StepItem.LocationStep -> {
                // No direct navigation here: the view model checks the location first and emits
                // LocationVerified, which navigates in collectEvents.
                onLocationStepClick(step)
                null
            }
            is StepItem.PendingStep, is StepItem.DoneStep -> null
        }
        if (directions != null) {
            navController.navigateSafe(directions)
        }
    }

    private fun onTravelTypeOptionClick(option: TravelTypeOption) {
        val stampType = when (option) {
            TravelTypeOption.CAR -> CustomsStampType.CUSTOMS_STAMP_CAR
            TravelTypeOption.TRAIN -> CustomsStampType.CUSTOMS_STAMP_TRAIN
            TravelTypeOption.BOAT -> CustomsStampType.CUSTOMS_STAMP_FERRY
            // Flights have no customs stamp article, so no toast is shown.
            TravelTypeOption.FLIGHT ->  null
        }

        if (stampType != null) {
            // If no article matches the tag, nothing is shown.
            val article = stampRepository.findByTag(stampType)
            article?.let { showToast(it.friendlyName, it.id) }
        }
    }

    private fun onLocationStepClick(step: StepItem.LocationStep) {
        requestLocation { location ->
            stateViewModel.checkLocationForPurchasedItemsStep(step, args.orderId, location)
        }
    }

    private fun requestLocation(onLocation: (Location) -> Unit) {
        // Only the permission-granted branch starts a fetch; the other three outcomes just open
        // the matching dialog.
        locationFetcher.deliver(
            dialogViewModel::onLocationDisabled,
            dialogViewModel::onAirplaneMode,
            { onLocationPermissionGranted(onLocation) },
            dialogViewModel::onLocationPermissionDenied
        )
    }

    override suspend fun collectEvents() {
        stateViewModel.events.collect { event ->
            when (event) {
                is ClaimDetailsEvent.ClaimSubmitted -> navController.navigateSafe(
                    ClaimDetailsFragmentDirections.actionToRefundStatus(
                        args.orderId,
                        RefundStatusFragment.Status.PROCESSING
                    )
                )
                is ClaimDetailsEvent.LocationVerified -> navigateToLocationStep(event.step, event.location)
                ClaimDetailsEvent.GenericError -> showMessage(UiMessage.Error.Generic)
                is ClaimDetailsEvent.Failure -> showError(event.error)
            }
        }
    }

    /**
     * Reloaded on every start, so returning from a step screen shows fresh claim data.
     */
    override fun onStart() {
        super.onStart()
        stateViewModel.getClaimData(args.orderId)
    }

    override fun handleBackPress(): Boolean {
        // Set before navigating up so the close transition applies to this exit.
        setExitTransition(CloseTransition)
        // False when there is no host or nothing to navigate up to, leaving the back press
        // unhandled.
        return parentHost?.navController?.navigateUpSafe() ?: false
    }

}
