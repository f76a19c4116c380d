package passport.scan

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.lifecycle.LifecycleOwner
import com.microblink.blinkid.entities.recognizers.Recognizer
import com.microblink.blinkid.entities.recognizers.RecognizerBundle
import com.microblink.blinkid.entities.recognizers.blinkid.generic.AnonymizationMode
import com.microblink.blinkid.entities.recognizers.blinkid.generic.BlinkIdSingleSideRecognizer
import com.microblink.blinkid.recognition.FeatureNotSupportedException
import io.brarorix.pie.common.domain.model.user.Passport
import kh.b_2
import logging2.logger
import passport2.PassportUriScanner

class BlinkIdPassportScanner(
    private val context: Context,
    private val scanResultParser: PassportParser
) : PassportUriScanner {

    private var scanRunner: b_2? = null
    /**
     * Created on first use. The bundle below wraps this same instance, and scanUri reads results
     * from it.
     */
    private val recognizerLazy = lazy {
        BlinkIdSingleSideRecognizer().apply {
            z(true)
            x(true)
            w(AnonymizationMode.None)
        }
    }
    private val overlayRecognizerLazy = lazy {
        RecognizerBundle(recognizer)
    }

    private val recognizer: BlinkIdSingleSideRecognizer
        get() = recognizerLazy.value

    private val overlayRecognizer: RecognizerBundle
        get() = overlayRecognizerLazy.value

    // Returns null when the runner is unavailable or its initialization fails.
    private fun createRecognizer(): b_2? {
        return try {
            // The runner is stored before d() runs, so onDestroy can still reach it even when d()
            // fails.
            b_2.c().also { scanRunner = it }
        } catch (t: FeatureNotSupportedException) {
            logger.logThrowable(t)
            null
        }?.let { runner ->
            try {
                runner.d(context, overlayRecognizer) { t -> logger.logThrowable(t) }
                scanRunner
            } catch (t: FeatureNotSupportedException) {
                logger.logThrowable(t)
                null
            }
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        scanRunner?.j()
    }

    override fun scanUri(uri: Uri, onPassportScanned: (Passport) -> Unit) {
        // Reuses the runner from an earlier call. If none can be created, it returns without
        // calling onPassportScanned.
        val runner = scanRunner ?: createRecognizer() ?: return

        val scanCallback = object : jj.f_2 {

            override fun d(recognitionSuccessType: bj.a_2) {
                val scanResult = recognizer.result
                // Results that are not Valid are dropped, and onPassportScanned is not called.
                if (scanResult.l() != Recognizer.Result.State.Valid) return

                val passport = scanResultParser.parse(scanResult)

                onPassportScanned(passport)
            }

            override fun g(t: Throwable) {
                logger.logThrowable(t)
            }
        }

        // The whole stream is read into memory before decoding. If there is no stream or the bytes
        // cannot be decoded, bitmap is null and nothing is scanned.
        val bitmap = context.contentResolver.openInputStream(uri)?.use { inputStream ->
            val bytes = inputStream.readBytes()
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        }

        if (bitmap != null) {
            runner.h(
                bitmap,
                mi.a_2.ORIENTATION_LANDSCAPE_RIGHT,
                scanCallback
            )
        }
    }
}
