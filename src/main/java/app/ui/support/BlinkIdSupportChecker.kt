/*
 * Tells whether the BlinkID recognizer can run on this device by asking the library for a
 * compatibility status. When the status is anything but supported, it logs a non-fatal error
 * carrying the status name.
 */
package app.ui.support

import android.content.Context
import com.microblink.blinkid.recognition.RecognizerCompatibility
import com.microblink.blinkid.recognition.RecognizerCompatibilityStatus
import io.brarorix.pie.common.base.logger.NonFatalException
import logging2.getLogger

class BlinkIdSupportChecker(
    private val context: Context,
) : SpeechSupportChecker {
    override fun isSupported(): Boolean {
        return when (val reason = RecognizerCompatibility.getRecognizerCompatibilityStatus(context)) {
            RecognizerCompatibilityStatus.RECOGNIZER_SUPPORTED -> true
            else -> {
                // Nothing caches the result, so every unsupported check logs again.
                getLogger().logError(UnsupportedBlinkIdException(reason.name))
                false
            }
        }
    }


    private class UnsupportedBlinkIdException(
        reason: String
    ) : NonFatalException("BlinkID is not supported! Reason: $reason")
}
