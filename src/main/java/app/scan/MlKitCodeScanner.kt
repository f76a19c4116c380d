/*
 * Decodes QR codes with ML Kit, from either a camera frame or an image file URI, and both paths
 * share one scanner client. Each scan reports through one callback: the first code's raw value, an
 * empty result, or a logged error. These outcomes arrive later through task listeners.
 */
package app.scan

import android.content.Context
import android.media.Image
import android.net.Uri
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import logging2.LoggerProvider

/** [CodeScanner] implementation backed by ML Kit. */
class MlKitCodeScanner : CodeScanner {

    /**
     * Only QR codes are detected, so images holding other barcode types end in onEmptyResult.
     */
    private val client = BarcodeScanning.getClient(
        BarcodeScannerOptions.Builder()
            .setBarcodeFormats(Barcode.FORMAT_QR_CODE)
            .build()
    )

    override fun scanImage(
        image: Image,
        rotationDegrees: Int,
        onDataProcessed: (String) -> Unit,
        onFailure: (Throwable) -> Unit,
        onEmptyResult: () -> Unit
    ) {
        val inputImage = InputImage.fromMediaImage(image, rotationDegrees)
        // The first detected code wins, and a code without a raw value is treated like no code at
        // all.
        client.process(inputImage)
            .addOnSuccessListener { scanResults ->
                scanResults.firstValue()?.let(onDataProcessed) ?: onEmptyResult()
            }
            .addOnFailureListener { error ->
                LoggerProvider.logger.logError(error)
                onFailure(error)
            }
    }

    override fun scanUri(
        context: Context,
        uri: Uri,
        onDataProcessed: (String) -> Unit,
        onFailure: (Throwable) -> Unit,
        onEmptyResult: () -> Unit
    ) {
        // Building the image from the URI can throw, so it is wrapped; that failure is logged and
        // reported through onFailure without calling the client.
        runCatching { InputImage.fromFilePath(context, uri) }
            .onSuccess { image ->
                client.process(image)
                    .addOnSuccessListener { scanResults ->
                        scanResults.firstValue()?.let(onDataProcessed) ?: onEmptyResult()
                    }
                    .addOnFailureListener { error ->
                        LoggerProvider.logger.logError(error)
                        onFailure(error)
                    }
                return
            }
            .onFailure { error ->
                LoggerProvider.logger.logError(error)
                onFailure(error)
            }
    }

    /**
     * Null when the list is empty or the first barcode has no raw value.
     */
    private fun List<Barcode>.firstValue(): String? = firstOrNull()?.rawValue
}
