/*
 * Feeds camera frames to a CodeScanner and republishes each decoded string on resultFlow and each
 * scan failure on errorFlow, both emitted from coroutines in viewModelScope. Every frame is closed
 * after a 500 ms delay in that scope, whether or not it held an image.
 */
package app.camera

import androidx.camera.core.ImageAnalysis
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.scan.CodeScanner
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.mp.KoinPlatformTools

class QrCodeScanViewModel : ViewModel(), KoinComponent {
    /**
     * Resolved from Koin on first use rather than at construction, using Koin's platform default
     * lazy mode.
     */
    private val scannerLazy = lazy(KoinPlatformTools.defaultLazyMode()) { get<CodeScanner>() }
    private val scanner: CodeScanner by scannerLazy

    /**
     * No replay, so values emitted while nothing collects are dropped.
     */
    private val results = MutableSharedFlow<String>()
    val resultFlow: SharedFlow<String> = results

    private val errors = MutableSharedFlow<Throwable>()
    val errorFlow: SharedFlow<Throwable> = errors

    val qrCodeImageAnalyzer = ImageAnalysis.Analyzer { imageProxy ->
        val image = imageProxy.image
        // Frames with no underlying image skip scanning but are still closed below.
        if (image != null) {
            scanner.scanImage(
                image,
                imageProxy.imageInfo.rotationDegrees,
                { barcode ->
                    viewModelScope.launch { results.emit(barcode) }
                },
                { error ->
                    viewModelScope.launch { errors.emit(error) }
                },
                {}
            )
        }
        viewModelScope.launch {
            // Release the frame only after a short delay
            delay(500)
            imageProxy.close()
        }
    }
}
