/*
 * Lets the user obtain document data either by scanning a code with the live camera or by picking
 * an image to decode it. The decoded data is then shown read-only, with an enabled continue
 * button. A private three-state enum decides which child views are visible and whether the camera
 * runs, and showScanState is the one place that switches them. setup must be called first: it
 * initializes the scanner with the host's callbacks, wires the buttons and enters the camera
 * state. Decoded text goes to the host through callbacks. The host then passes parsed data back
 * through setDocumentAttributes, which moves the view to the form state.
 */
package app.ui.document

import android.content.Context
import android.net.Uri
import android.transition.TransitionManager
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import app.document.DocumentAttributes
import app.scan.CodeScanner
import app.ui.support.CameraPermissionHandler
import app.ui.support.PhotoPicker
import app.ui2.dpToPx
import app.ui2.layoutInflater
import app.util.formatWithPattern
import com.bumptech.glide.Glide
import io.brarorix.pie.proofs.databinding.ViewQrCodeScannerAndFormBinding
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class SeltaZoView(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs), KoinComponent {

    private val binding =
        ViewQrCodeScannerAndFormBinding.inflate(layoutInflater, this)

    /**
     * The scanner is fetched from Koin only on first use, which is the first image upload.
     */
    private val qrCodeDecoderLazy = lazy { get<CodeScanner>() }

    init {
        orientation = VERTICAL
        // 16 dp converted to pixels, applied to all four sides.
        val padding = context.dpToPx(16)
        setPadding(padding, padding, padding, padding)
        // This button is visible only in the upload and form states, so it returns the user to
        // live scanning.
        binding.scanQrCodeButton.setOnClickListener {
            showScanState(ScanState.QR_CODE)
        }
    }

    fun setup(
        imageSelectionHandler: PhotoPicker,
        cameraPermissionHandler: CameraPermissionHandler,
        lifecycleOwner: LifecycleOwner,
        onCameraBindingError: (Throwable) -> Unit,
        onDataProcessed: (String) -> Unit,
        onFailedToProcess: (Throwable) -> Unit,
        onEmptyResult: () -> Unit,
        onContinueClicked: () -> Unit,
        processingMode: Int,
    ) {
        binding.qrCodeScanner.initialize(
            cameraPermissionHandler,
            lifecycleOwner,
            onCameraBindingError,
            onDataProcessed,
            onFailedToProcess,
            processingMode,
        )

        binding.uploadImageButton.setOnClickListener {
            // The picked image goes to the same success and failure callbacks as the live scanner;
            // only this path reports onEmptyResult.
            imageSelectionHandler.openPhotoPicker(title = "") { uri ->
                decodeImage(
                    uri,
                    onDataProcessed = onDataProcessed,
                    onFailedToProcess = onFailedToProcess,
                    onEmptyResult = onEmptyResult,
                )
            }
        }

        binding.continueButton.setOnClickListener {
            onContinueClicked()
        }

        showScanState(ScanState.QR_CODE)
    }

    private fun decodeImage(
        uri: Uri,
        onDataProcessed: (String) -> Unit,
        onFailedToProcess: (Throwable) -> Unit,
        onEmptyResult: () -> Unit,
    ) {
        // Shows the chosen image in the preview while the decoder processes the same uri.
        Glide.with(context)
            .load(uri)
            .into(binding.imagePreview)

        // Switching state first hides the camera view and stops the camera before decoding starts.
        showScanState(ScanState.UPLOAD_IMAGE)

        qrCodeDecoder.scanUri(context, uri, onDataProcessed, onFailedToProcess, onEmptyResult)
    }

    private val qrCodeDecoder: CodeScanner get() = qrCodeDecoderLazy.value

    /**
     * Only fullName is shown, not given name or surname; a null country or date leaves its text
     * empty.
     */
    fun setDocumentAttributes(document: DocumentAttributes) {
        binding.passportNumberText.text = document.documentNumber
        binding.fullNameText.text = document.fullName
        binding.countryText.text = document.countryOfCitizenship?.name
        binding.dateOfBirthText.text = document.dateOfBirth?.formatWithPattern()
        showScanState(ScanState.FORM)
    }

    /**
     * Every branch sets all five views, so the result never depends on the previous state.
     * beginDelayedTransition animates these visibility changes. Only FORM enables continue;
     * QR_CODE asks for camera permission and starts the camera, and the other two states stop it.
     */
    private fun showScanState(scanState: ScanState) {
        val binding = this.binding

        TransitionManager.beginDelayedTransition(this)

        when (scanState) {
            ScanState.QR_CODE -> {
                binding.qrCodeScanner.isVisible = true
                binding.uploadImageButton.isVisible = true
                binding.imagePreview.isVisible = false
                binding.formContainer.isVisible = false
                binding.scanQrCodeButton.isVisible = false
                binding.continueButton.isEnabled = false
                binding.qrCodeScanner.requestPermissionAndStart()
            }

            ScanState.UPLOAD_IMAGE -> {
                binding.qrCodeScanner.isVisible = false
                binding.uploadImageButton.isVisible = false
                binding.imagePreview.isVisible = true
                binding.formContainer.isVisible = false
                binding.scanQrCodeButton.isVisible = true
                binding.continueButton.isEnabled = false
                binding.qrCodeScanner.stopCamera()
            }

            ScanState.FORM -> {
                binding.qrCodeScanner.isVisible = false
                binding.uploadImageButton.isVisible = false
                binding.imagePreview.isVisible = false
                binding.formContainer.isVisible = true
                binding.scanQrCodeButton.isVisible = true
                binding.continueButton.isEnabled = true
                binding.qrCodeScanner.stopCamera()
            }
        }
    }

    /**
     * Lets the host stop the camera without changing which views are shown.
     */
    fun stopScanner() {
        binding.qrCodeScanner.stopCamera()
    }

    /**
     * QR_CODE is live scanning, UPLOAD_IMAGE previews a picked image, and FORM shows the decoded
     * fields.
     */
    private enum class ScanState {
        QR_CODE, UPLOAD_IMAGE, FORM
    }
}
