/*
 * Runs a proof step where the user adds receipt and customs stamp photos, then either continues or
 * asks for help with a lost receipt. Navigation arguments supply the reference number and step.
 * Photo taps open a source dialog whose result comes back through fragment result listeners and
 * goes to the view model. The view model's state comes back through render, which redraws the
 * screen and handles one-shot success and error events. Each new view also creates a fresh
 * one-shot event, so onStart calls requestLostReceipt once for that view.
 */
package io.brarorix.pie.proofs.ui.receipt_customs_stamp

import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.ui.base.LayoutFragment
import io.brarorix.pie.common.domain.model.Region
import io.brarorix.pie.proofs.databinding.FragmentReceiptAndCustomsStampBinding
import app.lifecycle.addTo
import app.model2.PhotoSource
import layouts.ProofLayouts
import app.proof.navigation.RecognitionMode
import photo.CameraPreviewDialogFragmentResult as CameraPreviewResult
import app.evvavo.EvvaVoHost
import app.evvavo.EvvaVoListener
import app.evvavo.lazyEvvaVoListener
import melnoto.ReceiptAndCustomsStampViewState
import melnoto.MelnoToArgs
import melnoto.MelnoToViewModel
import app.ui2.navigateSafely
import viewbinding.viewBinding
import app.viewstate.ViewStateUnitEvent

class ReceiptAndCustomsStampFragment : LayoutFragment(ProofLayouts.RECEIPT_AND_CUSTOMS_STAMP),
    EvvaVoHost {

    override val listener: EvvaVoListener? by lazyEvvaVoListener()
    private val binding: FragmentReceiptAndCustomsStampBinding by viewBinding()
    private val navArgs: MelnoToArgs by navArgs()
    private val viewModel: MelnoToViewModel by viewModels()

    // Recreated with every view, so the request below runs once per view on the next start.
    private var pendingState: ViewStateUnitEvent? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Listeners are registered once per fragment instance rather than per view, so they
        // outlive view recreation.
        registerResultListeners()
    }

    override fun onStart() {
        super.onStart()
        // Observation starts before the pending request, so render is already subscribed when that
        // request runs.
        viewModel.observeState(::render).addTo(lifecycleObserver)
        pendingState?.handleIfNotConsumed {
            viewModel.requestLostReceipt(
                orderId = navArgs.referenceNumber,
                step = navArgs.step
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pendingState = ViewStateUnitEvent()
        onStepSelected(navArgs.step)
        setupPhotosView()
        setupContinueButton()
        setupLostReceiptButton()
    }

    /**
     * Both supertypes supply canNavigateBack, so Kotlin needs an explicit choice; the
     * EvvaVoHost version wins.
     */
    override fun canNavigateBack() = super<EvvaVoHost>.canNavigateBack()

    private fun registerResultListeners() {
        // These strings must equal ResultKey entry names, because showPhotoSourceDialog sends
        // key.name as the success key; a result without a file is ignored.
        setFragmentResultListener("RECEIPT_PHOTO_KEY") { _, args ->
            CameraPreviewResult(args).file?.let { file ->
                viewModel.retakeReceiptPhoto(PhotoSource.PhotoFile(file))
            }
        }
        setFragmentResultListener("CUSTOMS_STAMP_PHOTO_KEY") { _, args ->
            CameraPreviewResult(args).file?.let { file ->
                viewModel.retakeCustomsStampPhoto(PhotoSource.PhotoFile(file))
            }
        }
        setFragmentResultListener("ERROR_KEY") { _, args ->
            CameraPreviewResult(args).apply {
                // Every photo dialog reports failure under the shared "ERROR_KEY", and only a
                // non-null error is handled, together with its message.
                error?.let { handleError(it, errorMessage) }
            }
        }
    }

    private fun setupPhotosView() {
        // Preview taps read the view model's state at tap time, cast it to this screen's state
        // type, and open full screen at the first photo.
        binding.photosView.setButtonCallbacks(
            onReceiptButtonClick = { showPhotoSourceDialog(ResultKey.RECEIPT_PHOTO_KEY) },
            onReceiptPreviewClick = {
                val photos = (viewModel.state as ReceiptAndCustomsStampViewState)
                    .receiptPhotos.toList()
                onPhotoPreviewClicked(index = 0, items = photos, fullScreen = true)
            },
            onCustomsStampButtonClick = { showPhotoSourceDialog(ResultKey.CUSTOMS_STAMP_PHOTO_KEY) },
            onCustomsStampPreviewClick = {
                val photos = (viewModel.state as ReceiptAndCustomsStampViewState)
                    .customsStampPhotos.toList()
                onPhotoPreviewClicked(index = 0, items = photos, fullScreen = true)
            }
        )
    }

    private fun setupContinueButton() {
        binding.continueButton.setOnClickListener {
            viewModel.submitStep(step = navArgs.step)
        }
    }

    private fun setupLostReceiptButton() {
        // The help text is built once per view by substituting the reference number into the
        // resource pattern.
        val textArg = String.format(
            getString(RecognitionMode.LOST_RECEIPT_MESSAGE),
            navArgs.referenceNumber
        )
        binding.lostReceiptButton.setOnClickListener {
            openIntercomChat(textArg)
        }
    }

    private fun showPhotoSourceDialog(key: ResultKey) {
        // Callers never pass ERROR_KEY, and it would get a blank title.
        val title = when (key) {
            ResultKey.RECEIPT_PHOTO_KEY -> getString(RecognitionMode.RECEIPT_PHOTO_TITLE)
            ResultKey.CUSTOMS_STAMP_PHOTO_KEY -> getString(RecognitionMode.CUSTOMS_STAMP_PHOTO_TITLE)
            else -> ""
        }
        // The Japan hint appears only for receipt photos on a JP step; every other case gets no
        // description.
        val description = if (navArgs.step.region == Region.JP && key == ResultKey.RECEIPT_PHOTO_KEY) {
            getString(RecognitionMode.JP_RECEIPT_HINT)
        } else {
            null
        }
        // Only the receipt dialog is animated, and its success key is routed back to the matching
        // listener from onCreate.
        navController.navigateSafely(
            MelnoToFactory.createStamp(
                requestSuccessKey = key.name,
                requestErrorKey = "ERROR_KEY",
                title = title,
                withAnimation = key == ResultKey.RECEIPT_PHOTO_KEY,
                info = description
            )
        )
    }

    /**
     * Redraws the screen from a single state and returns whatever the error handling returns,
     * which is null when updateError is null.
     */
    private fun render(viewState: ReceiptAndCustomsStampViewState): Unit? {
        setHostFlag(viewState.updateInProgress)
        binding.storeName.text = viewState.storeName
        binding.amount.text = viewState.totalAmount
        // The amount stays hidden when there is no total.
        binding.amount.isVisible = viewState.totalAmount != null

        binding.photosView.apply {
            // The photos view is hidden while mode is null, and setMode runs only when a mode
            // exists.
            isVisible = viewState.mode != null
            viewState.mode?.let { mode ->
                setMode(mode)
            }
            // Each photo list is passed with its own retake flag.
            setReceiptPhotos(viewState.receiptPhotos, viewState.shouldRetakeReceiptPhoto)
            setCustomsStampPhotos(viewState.customsStampPhotos, viewState.shouldRetakeCustomsStampPhoto)
        }
        binding.continueButton.isEnabled = viewState.isContinueButtonEnabled
        binding.lostReceiptButton.isGone = !viewState.isLostReceiptButtonVisible
        // Success and error are one-shot events, so re-rendering the same state does not move on
        // or report the error twice.
        viewState.updateSuccess?.handleIfNotConsumed {
            onProofTypeSelected(navArgs.step.type)
        }
        return viewState.updateError?.handleIfNotConsumed { handleError(it) }
    }

    /**
     * Entry names are used as fragment result keys, so renaming an entry breaks the string match
     * in registerResultListeners.
     */
    private enum class ResultKey {
        RECEIPT_PHOTO_KEY,
        CUSTOMS_STAMP_PHOTO_KEY,
        ERROR_KEY
    }
}
