/*
 * Shows a photo step for a proof and uploads the chosen photos. onViewCreated sets the title,
 * texts and link buttons from the proof type and region, sets up the camera, and enables continue
 * while photos exist. onStart observes NorriVexViewModel state through render and calls
 * submitProof. Photos from the camera or picker go into PhotoViewModel and back into the preview.
 * Continue uploads them, first fetching a location when the step needs one; denial or timeout
 * calls proofViewModel.onStart and shows a dialog instead.
 */
package io.brarorix.pie.proofs.ui.photo

import android.location.Location
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.ui.base.LayoutFragment
import app.dialog.GenericAnimatedDialog.DialogType
import io.brarorix.pie.common.domain.model.Region.*
import io.brarorix.pie.proofs.databinding.FragmentNorriVexBinding
import kotlinx.coroutines.launch
import app.lifecycle.addTo
import location.LocationCallbacks
import location.LocationFetcher
import app.model2.PhotoSource as PhotoObject
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import photo.PhotoViewModel
import app.proof.ProofType
import app.evvavo.EvvaVoHost
import app.evvavo.EvvaVoListener
import app.evvavo.lazyEvvaVoListener
import app.norrivex.NorriVexFragmentArgs
import app.norrivex.NorriVexViewModel
import app.norrivex.NorriVexViewState
import proofs.R
import app.ui.support.CameraPermissionHandler
import app.ui.support.PhotoPicker
import app.ui2.navigateSafely
import app.ui2.setAllVisibility
import app.ui2.setHtmlResource
import viewbinding.viewBinding

class NorriVexFragment : LayoutFragment(R.layout.fragment_proof_photo), EvvaVoHost {

    private val binding: FragmentNorriVexBinding by viewBinding()

    private val arguments by navArgs<NorriVexFragmentArgs>()

    private val photoViewModel: PhotoViewModel by viewModels()
    private val proofViewModel: NorriVexViewModel by viewModels()
    /**
     * Lazy so the nav arguments are read only on first use; the unchecked `as` throws
     * ClassCastException if step.type is not a ProofType.
     */
    private val proofType by lazy { arguments.step.type as ProofType }

    /**
     * These three are resolved from Koin when the fragment is constructed, each given this
     * fragment as a parameter; locationProvider below is resolved lazily on first access.
     */
    private val photoStore: CameraPermissionHandler = get { parametersOf(this) }
    private val photoPicker: PhotoPicker = get { parametersOf(this) }
    private val permissionHelper: LocationCallbacks = get { parametersOf(this) }
    private val locationProvider: LocationFetcher by inject()

    private val presenter by lazyEvvaVoListener()

    override val listener: EvvaVoListener? get() = presenter

    /**
     * The qualified super call uses EvvaVoHost's implementation of canNavigateBack.
     */
    override fun canNavigateBack() = super<EvvaVoHost>.canNavigateBack()

    /**
     * Opens the preview at the first photo; an empty list does nothing.
     */
    private fun showPhotos(list: List<PhotoObject>) {
        if (list.isNotEmpty()) {
            onPhotoPreviewClicked(0, list)
        }
    }

    /**
     * setHostFlag runs on every state, while each nullable event field is handled only when
     * present and passed by handleIfNotConsumed.
     */
    private fun render(s: NorriVexViewState) = with(s) {
        setHostFlag(uploadInProgress)
        order?.handleIfNotConsumed { order ->
            binding.purchasedItemsSection.apply {
                // The view-items button shows only when the receipt has photos, e.g. an order with
                // zero receipt photos gets no button.
                bindOrder(order, showViewItemsButton = receiptPhotos.photos.isNotEmpty())
                onButtonClick = {
                    showPhotos(receiptPhotos.photos)
                }
            }
        }
        alreadySubmittedPhotos?.handleIfNotConsumed { photoViewModel.prependPhotos(it.photos) }
        // A successful upload replaces the local list with the returned photos, then reports the
        // step's type to the listener.
        uploadSuccess?.handleIfNotConsumed {
            photoViewModel.setPhotos(it.photos)
            listener?.onProofTypeSelected(arguments.step.type)
        }
        error?.handleIfNotConsumed { handleError(it) }
    }

    /**
     * Runs after a delay and is tied to viewLifecycleOwner; camera errors show the generic photo
     * error message.
     */
    private fun bindCameraPreview() = with(binding) {
        runAfterDelay {
            cameraWithPhotosPreview.startCamera(
                photoStore,
                viewLifecycleOwner
            ) { handleError(it, getString(R.string.photo_error_message)) }
        }
    }

    /**
     * Only the granted path forwards s, so the upload runs only when a location is delivered.
     */
    private fun requestLocation(s: (Location) -> Unit) {
        // Callbacks: rationale, permanently denied, granted, denied
        permissionHelper.deliver(
            { showDialog(DialogType.LocationRationale) },
            { showDialog(DialogType.LocationPermanentlyDenied) },
            { onLocationPermissionGranted(s) },
            ::onLocationPermissionDenied
        )
    }

    /**
     * Only TRIP_VISA_STAMP_IMAGE yields a destination; any other type gives null, and ?.let then
     * skips navigation.
     */
    private fun openVisaStampLink(proofType: ProofType) = when (proofType) {
        ProofType.TRIP_VISA_STAMP_IMAGE -> PhotoSourceHolder.createSource()
        else -> null
    }?.let { navController.navigateSafely(it) }

    /**
     * New photos go to photoViewModel.addPhoto, whose list the observer in onViewCreated pushes
     * back into this preview. isBackground is true for every type except ORDER_PRODUCT_IMAGE.
     */
    private fun setupCamera() = with(binding) {
        runAfterDelay {
            cameraWithPhotosPreview.configurePhotos(
                imageSelectionHandler = photoPicker,
                onPhotoTakenOrSelected = photoViewModel::addPhoto,
                onPhotoTakingError = { handleError(it) },
                onPhotoClicked = ::onPhotoPreviewClicked,
                isBackground = proofType != ProofType.ORDER_PRODUCT_IMAGE
            )
        }
    }

    private fun setupContinueButton() = with(binding) {
        // Reads the photo list at click time; a null LiveData value becomes an empty list.
        val uploadPhotosTask = { location: Location? ->
            proofViewModel.uploadPhotos(
                photos = photoViewModel.photos.value.orEmpty(),
                proofId = arguments.proofId,
                orderId = arguments.orderId,
                location = location
            )
        }

        continueBtn.setOnClickListener {
            // With geolocation required, a denied permission or a location timeout means no upload
            // happens.
            if (arguments.isGeoLocationRequired) {
                requestLocation { location -> uploadPhotosTask(location) }
            } else {
                uploadPhotosTask(null)
            }
        }
    }

    private fun updateDescription() {
        with(binding) {
            if (proofType == ProofType.USER_PROOF_OF_RESIDENCY) {
                description.setHtmlResource(
                    when (arguments.step.region) {
                        NO, DK, SE, FI, AT, NL, OTHER -> R.string.residency_description
                        JP -> R.string.residency_description_jp
                    }
                )
            } else {
                description.apply {
                    val resId = when (proofType) {
                        ProofType.TRIP_VISA_STAMP_IMAGE -> R.string.visa_description
                        ProofType.TRIP_EXIT_FLIGHT -> R.string.flight_exit_description
                        ProofType.TRIP_EXIT_BOAT -> R.string.boat_exit_description
                        ProofType.TRIP_EXIT_CAR -> R.string.car_exit_description
                        ProofType.TRIP_EXIT_TRAIN -> R.string.train_exit_description
                        ProofType.ORDER_PRODUCT_IMAGE -> R.string.product_description
                        else -> null
                    }
                    // getText keeps any styling in the resource, unlike getString used for title
                    // and info.
                    text = resId?.let { getText(it) }
                    // Types without a description hide the view instead of leaving empty space.
                    visibility = if (resId != null) View.VISIBLE else View.GONE
                }
            }
        }
    }

    private fun updateInfoText() {
        with(binding) {
            info.apply {
                val resId = when (proofType) {
                    ProofType.USER_PROOF_OF_RESIDENCY -> R.string.proof_residency_info
                    ProofType.TRIP_VISA_STAMP_IMAGE -> R.string.visa_stamp_info
                    // All four exit types share one branch; only NO gets its own text, and every
                    // other region gets the common one.
                    ProofType.TRIP_EXIT_FLIGHT,
                    ProofType.TRIP_EXIT_BOAT,
                    ProofType.TRIP_EXIT_CAR,
                    ProofType.TRIP_EXIT_TRAIN -> when (arguments.step.region) {
                        NO -> R.string.exit_info_no
                        JP, DK, SE, FI, AT, NL, OTHER -> R.string.exit_info
                    }
                    ProofType.ORDER_PRODUCT_IMAGE -> R.string.product_image_info
                    else -> null
                }
                text = resId?.let { getString(it) }
                visibility = if (resId != null) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Both link buttons show only for visa stamps: the first navigates via openVisaStampLink, the
     * second opens help chat. Every other type hides both.
     */
    private fun updateLinkButtons() = with(binding) {
        when (proofType) {
            ProofType.TRIP_VISA_STAMP_IMAGE -> {
                linkButton.text = getString(R.string.visa_link)
                linkButton.setOnClickListener { openVisaStampLink(proofType) }
                linkButton2.text = getString(R.string.visa_help_link)
                linkButton2.setOnClickListener { openIntercomChat() }
                listOf(linkButton, linkButton2).setAllVisibility(true)
            }
            else -> listOf(linkButton, linkButton2).setAllVisibility(false)
        }
    }

    private fun updatePurchasedItemsVisibility() = with(binding) {
        purchasedItemsSection.visibility =
            if (proofType == ProofType.ORDER_PRODUCT_IMAGE) View.VISIBLE
            else View.GONE
    }

    private fun updateTitle() {
        with(binding) {
            title.apply {
                val resId = when (proofType) {
                    ProofType.USER_PROOF_OF_RESIDENCY -> R.string.residency_title
                    ProofType.TRIP_VISA_STAMP_IMAGE -> R.string.visa_title
                    ProofType.TRIP_EXIT_FLIGHT -> R.string.flight_exit_title
                    // Boat, car and train titles have a NO variant; flight uses one title for all
                    // regions.
                    ProofType.TRIP_EXIT_BOAT -> when (arguments.step.region) {
                        NO -> R.string.boat_exit_title_no
                        JP, DK, SE, FI, AT, NL, OTHER -> R.string.boat_exit_title
                    }
                    ProofType.TRIP_EXIT_CAR -> when (arguments.step.region) {
                        NO -> R.string.car_exit_title_no
                        JP, DK, SE, FI, AT, NL, OTHER -> R.string.car_exit_title
                    }
                    ProofType.TRIP_EXIT_TRAIN -> when (arguments.step.region) {
                        NO -> R.string.train_exit_title_no
                        JP, DK, SE, FI, AT, NL, OTHER -> R.string.train_exit_title
                    }
                    ProofType.ORDER_PRODUCT_IMAGE -> R.string.product_title
                    else -> null
                }
                text = resId?.let { getString(it) }
                visibility = if (resId != null) View.VISIBLE else View.GONE
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the state observer is re-registered and submitProof is called
        // again whenever the fragment returns to the foreground.
        proofViewModel.observeState(::render).addTo(lifecycleObserver)
        proofViewModel.submitProof(arguments.proofId, arguments.orderId)
        // The camera is bound on each start, after the view was configured in onViewCreated.
        bindCameraPreview()
    }

    private fun onLocationPermissionDenied() {
        // Shared with the location fetcher's denial callback; calls onStart as the timeout path
        // does.
        proofViewModel.onStart()
        showDialog(DialogType.LocationDenied)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The listener is told the step before any view setup.
        listener?.onStepSelected(arguments.step)
        updateTitle()
        updateDescription()
        updateLinkButtons()
        updatePurchasedItemsVisibility()
        setupCamera()
        updateInfoText()
        setupContinueButton()

        photoViewModel.photos.observe(viewLifecycleOwner) { list ->
            binding.continueBtn.isEnabled = list.isNotEmpty()
            binding.cameraWithPhotosPreview.setPhotos(list)
        }
    }

    private fun onLocationPermissionGranted(
        u: (Location) -> Unit,
    ) {
        // onDone is called before the fetch; the timeout and denial paths call
        // proofViewModel.onStart.
        proofViewModel.onDone()
        // Launched in the view's lifecycleScope, so the fetch is cancelled when the view is
        // destroyed; the job is also kept in pendingJobs.
        val job = viewLifecycleOwner.lifecycleScope.launch {
            locationProvider.fetchSingleLocation(
                { location ->
                    u(location)
                },
                ::onLocationTimeout,
                ::onLocationPermissionDenied
            )
        }
        pendingJobs.add(job)
    }

    private fun onLocationTimeout() {
        // Like a denial, a timeout calls onStart and shows a dialog without uploading.
        proofViewModel.onStart()
        showDialog(DialogType.LocationTimeout)
    }
}
