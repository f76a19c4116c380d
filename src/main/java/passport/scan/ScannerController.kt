/*
 * Looks up an existing RecognizerRunnerFragment by tag once, at construction, and attaches a
 * ScanErrorListener that forwards camera errors to onScannerError. It then pauses, resumes or
 * removes that fragment. An AtomicBoolean makes a pause act only from the unset state and a resume
 * only after a pause. If the tag finds nothing, or a fragment of another type, every call does
 * nothing.
 */
package passport.scan

import androidx.fragment.app.FragmentActivity
import com.microblink.blinkid.fragment.RecognizerRunnerFragment
import logging2.LoggerProvider
import java.util.concurrent.atomic.AtomicBoolean

class ScannerController(
    private val activity: FragmentActivity,
    fragmentTag: String,
    onScannerError: (Throwable) -> Unit
) {

    private var recognizerFragment: RecognizerRunnerFragment?
    private val scanningStarted = AtomicBoolean(false)

    init {
        recognizerFragment =
            activity.supportFragmentManager.findFragmentByTag(fragmentTag) as? RecognizerRunnerFragment
        recognizerFragment?.setCameraEventsListener(
            ScanErrorListener(
                onScannerError = onScannerError
            )
        )
    }

    fun pauseScanning() {
        // getAndSet returns the previous value, so a second pause in a row is a no-op.
        if (!scanningStarted.getAndSet(true)) {
            recognizerFragment?.getRecognizerRunnerView()?.pauseScanning()
        }
    }

    fun removeFragment() {
        val fragment = recognizerFragment ?: return
        try {
            activity.supportFragmentManager.beginTransaction().apply {
                remove(fragment)
                commitAllowingStateLoss()
            }
        } catch (error: Throwable) {
            LoggerProvider.logger.logError(
                throwable = error,
                message = "Error while removing RecognizerRunnerFragment from the FragmentManager"
            )
        }
        // The reference is cleared even when the transaction threw, so later pause and resume
        // calls do nothing.
        recognizerFragment = null
    }

    fun resumeScanning() {
        if (scanningStarted.getAndSet(false)) {
            recognizerFragment?.getRecognizerRunnerView()?.resumeScanning(false)
        }
    }
}
