package app.scan

import android.content.Context
import android.media.Image
import android.net.Uri

/** Decodes QR codes from images. */
interface CodeScanner {

    /** Analyzes a camera [image] directly. */
    fun scanImage(
        image: Image,
        rotationDegrees: Int,
        onDataProcessed: (String) -> Unit,
        onFailure: (Throwable) -> Unit,
        onEmptyResult: () -> Unit
    )

    /** Analyzes the image at [uri]. */
    fun scanUri(
        context: Context,
        uri: Uri,
        onDataProcessed: (String) -> Unit,
        onFailure: (Throwable) -> Unit,
        onEmptyResult: () -> Unit
    )
}
