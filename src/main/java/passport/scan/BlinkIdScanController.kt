/*
 * Runs camera-based passport scanning through the library's overlay UI and reports a parsed
 * Passport plus a saved page photo. startScanner stores the callbacks, builds an overlay
 * controller from the UI settings and hands it to the hosting activity, but only when that
 * activity implements BlinkIdScanListener. addScannerFragment then wraps the scanner fragment in a
 * ScannerController. The controller listens for its own scan results: onScanningDone reads the
 * shared recognizer, checks the result, saves the image, parses it and calls the success callback.
 * onDestroyView notifies the host, removes the fragment, resets both callbacks to no-ops and drops
 * every reference.
 */
package passport.scan

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.microblink.blinkid.entities.recognizers.RecognizerBundle
import com.microblink.blinkid.entities.recognizers.blinkid.generic.AnonymizationMode
import com.microblink.blinkid.entities.recognizers.blinkid.generic.BlinkIdSingleSideRecognizer
import app.model2.PhotoSource
import com.microblink.blinkid.recognition.RecognitionSuccessType
import com.microblink.blinkid.uisettings.BlinkIdUISettings
import com.microblink.blinkid.view.recognition.ScanResultListener
import io.brarorix.pie.common.domain.model.user.Passport
import logging2.logger
import passport2.BlinkIdScanListener
import passport2.PassportScannerHandler

class BlinkIdScanController(
    private val context: Context,
    private val scanResultParser: PassportParser,
) : PassportScannerHandler, ScanResultListener {

    private var activityHost: BlinkIdScanListener? = null
    private var overlayController: ScannerController? = null

    /**
     * No-op defaults, so results or errors arriving before startScanner or after onDestroyView go
     * nowhere.
     */
    private var onScanSuccess: (Passport, PhotoSource.PhotoFile?) -> Unit = { _, _ -> Unit }
    private var onScannerError: (Throwable) -> Unit = { Unit }

    /**
     * Same setup as the direct scanner: full encoded document image with anonymization off, which
     * writeResultImage needs.
     */
    private val recognizer = BlinkIdSingleSideRecognizer().apply {
        setReturnFullDocumentImage(true)
        setEncodeFullDocumentImage(true)
        setAnonymizationMode(AnonymizationMode.None)
    }

    /**
     * Enables high-resolution frame capture and skips the introduction dialog and onboarding
     * hints.
     */
    private val scannerBundle = BlinkIdUISettings(
        RecognizerBundle(recognizer)

    ).apply {
        enableHighResFrameCapture(true)
        setShowIntroductionDialog(false)
        setShowOnboardingInfo(false)
    }

    override fun stop() {
        overlayController?.pauseScanning()
    }

    override fun startScanner(
        fragmentActivity: FragmentActivity,
        onScanSuccess: (Passport, PhotoSource.PhotoFile?) -> Unit,
        onScannerError: (Throwable) -> Unit,
    ) {
        this.onScanSuccess = onScanSuccess
        // Wraps the caller's handler so every scanner error is logged before it is forwarded.
        this.onScannerError = { throwable ->
            logger.logError(throwable, "Microblink scanner error occurs")
            onScannerError.invoke(throwable)
        }
        // If the activity doesn't implement BlinkIdScanListener, the overlay controller built
        // below is never delivered.
        activityHost = fragmentActivity as? BlinkIdScanListener
        val settings = scannerBundle.createOverlayController(
            fragmentActivity,
            this
        )
        activityHost?.onBlinkIdResult(settings)
    }

    override fun addScannerFragment(fragmentActivity: FragmentActivity, fragmentTag: String) {
        // Passes the error callback held at this moment; called before startScanner, the fragment
        // keeps the no-op default even after startScanner replaces it.
        overlayController = ScannerController(fragmentActivity, fragmentTag, onScannerError)
    }

    override fun resume() {
        overlayController?.resumeScanning()
    }

    override fun onScanningDone(p0: RecognitionSuccessType) {
        val result = recognizer.result
        // Scanning is paused first. It resumes only when the result is rejected; otherwise it
        // stays paused until resume().
        overlayController?.pauseScanning()
        if (isValidScan(result)) {
            // A failed image write gives a null photo, but onScanSuccess is still called with the
            // parsed passport.
            val photo = writeResultImage(result, context)
            val parsed = scanResultParser.parse(result)
            onScanSuccess.invoke(parsed, photo)
        } else {
            overlayController?.resumeScanning()
        }
    }

    override fun onUnrecoverableError(throwable: Throwable) {
        logger.logError(throwable, "onUnrecoverableError")
        onScannerError.invoke(throwable)
    }

    override fun onDestroyView() {
        onScanSuccess = { _, _ -> Unit }
        onScannerError = { Unit }
        // The host is told about the cancel before its reference is cleared.
        activityHost?.onScanCancelled()
        overlayController?.removeFragment()
        activityHost = null
        overlayController = null
    }
}
