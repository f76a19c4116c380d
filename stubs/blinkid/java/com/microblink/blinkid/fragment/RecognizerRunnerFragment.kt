// Stand-in for the BlinkID document scanner SDK (stubs/blinkid): the scanner needs the camera and
// the maker's native library, neither of which runs here. Only the members the app calls.
package com.microblink.blinkid.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.microblink.blinkid.fragment.overlay.ScanningOverlay
import com.microblink.blinkid.fragment.overlay.blinkid.BlinkIdOverlayController
import com.microblink.blinkid.licence.checkLicence
import com.microblink.blinkid.view.CameraEventsListener
import com.microblink.blinkid.view.recognition.RecognizerRunnerView

/** The fragment that shows the camera and runs the recognizers, bound to an overlay. */
open class RecognizerRunnerFragment : Fragment() {

    /** Hands the fragment the overlay it draws the scanning UI with. */
    interface ScanningOverlayBinder {
        fun getScanningOverlay(): ScanningOverlay
    }

    private var recognizerRunnerView: RecognizerRunnerView? = null
    private var cameraEventsListener: CameraEventsListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecognizerRunnerView(inflater.context).also { recognizerRunnerView = it }

    override fun onStart() {
        super.onStart()
        // The licence is checked before the camera starts. A refusal is reported, like the SDK
        // does, after this call returns: to the overlay's listener as an unrecoverable error.
        val refusal = checkLicence() ?: return
        val overlay = runCatching { (activity as? ScanningOverlayBinder)?.getScanningOverlay() }
            .getOrNull() as? BlinkIdOverlayController
        Handler(Looper.getMainLooper()).post {
            overlay?.scanResultListener?.onUnrecoverableError(refusal)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        recognizerRunnerView = null
    }

    fun getRecognizerRunnerView(): RecognizerRunnerView? = recognizerRunnerView

    fun setCameraEventsListener(cameraEventsListener: CameraEventsListener?) {
        this.cameraEventsListener = cameraEventsListener
    }
}
