/*
 * Reads a passport from an image at a content Uri and hands the parsed Passport to the caller's
 * callback. It drives a single-side recognizer directly through the library's shared
 * RecognizerRunner rather than a camera view. On the first scanUri call the runner is fetched and
 * initialized with a bundle wrapping the same recognizer instance, so the scan callback reads the
 * outcome back from that recognizer. The runnerInitialized flag decides whether the stored runner
 * can be reused, and onDestroy terminates it. The callback runs only for a Valid result; when the
 * runner can't be set up or the image can't be decoded, scanUri returns without calling it.
 */
package passport.scan

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.lifecycle.LifecycleOwner
import com.microblink.blinkid.entities.recognizers.Recognizer
import com.microblink.blinkid.entities.recognizers.RecognizerBundle
import com.microblink.blinkid.entities.recognizers.blinkid.generic.AnonymizationMode
import com.microblink.blinkid.entities.recognizers.blinkid.generic.BlinkIdSingleSideRecognizer
import com.microblink.blinkid.directApi.RecognizerRunner
import com.microblink.blinkid.hardware.orientation.Orientation
import com.microblink.blinkid.recognition.FeatureNotSupportedException
import com.microblink.blinkid.recognition.RecognitionSuccessType
import com.microblink.blinkid.view.recognition.ScanResultListener
import io.brarorix.pie.common.domain.model.user.Passport
import logging2.logger
import passport2.PassportUriScanner

class BlinkIdPassportScanner(
    private val context: Context,
    private val scanResultParser: PassportParser
) : PassportUriScanner {

    private var scanRunner: RecognizerRunner? = null
    private var runnerInitialized = false
    /**
     * Asks for the full document image, encoded, with anonymization off, so the result carries the
     * unmasked page image.
     */
    private val recognizerLazy = lazy {
        BlinkIdSingleSideRecognizer().apply {
            setReturnFullDocumentImage(true)
            setEncodeFullDocumentImage(true)
            setAnonymizationMode(AnonymizationMode.None)
        }
    }
    private val overlayRecognizerLazy = lazy {
        // Wraps the very recognizer that onScanningDone reads, so results produced by the runner
        // show up on recognizer.result.
        RecognizerBundle(recognizer)
    }

    private val recognizer: BlinkIdSingleSideRecognizer
        get() = recognizerLazy.value

    private val overlayRecognizer: RecognizerBundle
        get() = overlayRecognizerLazy.value

    // Returns null when the runner is unavailable or its initialization fails.
    private fun createRecognizer(): RecognizerRunner? {
        return try {
            // The runner is stored before initialize runs, so if initialize throws, scanRunner is
            // set but runnerInitialized stays false and the next scanUri tries again.
            RecognizerRunner.getSingletonInstance().also { scanRunner = it }
        } catch (t: FeatureNotSupportedException) {
            logger.logThrowable(t)
            null
        }?.let { runner ->
            try {
                runner.initialize(context, overlayRecognizer) { t -> logger.logThrowable(t) }
                // Set only after initialize returns without throwing; scanUri checks this flag
                // before reusing scanRunner.
                runnerInitialized = true
                scanRunner
            } catch (t: FeatureNotSupportedException) {
                logger.logThrowable(t)
                null
            }
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        scanRunner?.terminate()
    }

    override fun scanUri(uri: Uri, onPassportScanned: (Passport?) -> Unit) {
        // Reuses the runner only once it has been initialized, otherwise creates one; if that
        // yields null, the scan is dropped and onPassportScanned is never called.
        val runner = scanRunner?.takeIf { runnerInitialized } ?: createRecognizer() ?: return

        val scanCallback = object : ScanResultListener {

            override fun onScanningDone(recognitionSuccessType: RecognitionSuccessType) {
                val scanResult = recognizer.result
                // Results that aren't Valid are ignored silently, so the caller gets no callback
                // at all rather than a null.
                if (scanResult.resultState != Recognizer.Result.State.Valid) return

                val passport = scanResultParser.parse(scanResult)

                onPassportScanned(passport)
            }

            override fun onUnrecoverableError(t: Throwable) {
                // Errors are only logged; onPassportScanned is not called here either.
                logger.logThrowable(t)
            }
        }

        // Reads the whole stream into memory; the bitmap is null when the resolver returns no
        // stream or the bytes can't be decoded.
        val bitmap = context.contentResolver.openInputStream(uri)?.use { inputStream ->
            val bytes = inputStream.readBytes()
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        }

        if (bitmap != null) {
            // Recognition always assumes landscape-right orientation for the decoded image.
            runner.recognizeBitmap(
                bitmap,
                Orientation.ORIENTATION_LANDSCAPE_RIGHT,
                scanCallback
            )
        }
    }
}
