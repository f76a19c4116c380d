/*
 * Writes this bitmap to the file in the given format and quality, PNG at 100 by default, through a
 * Sentry-wrapped stream closed by use.
 */
package app.ui2

import android.graphics.Bitmap
import io.sentry.instrumentation.file.SentryFileOutputStream
import java.io.File
import java.io.FileOutputStream

fun Bitmap.compressBitmap(
    file: File,
    format: Bitmap.CompressFormat = Bitmap.CompressFormat.PNG,
    quality: Int = 100,
) {
    val fos = FileOutputStream(file)
    SentryFileOutputStream.Factory.create(fos, file).use { bos ->
        compress(format, quality, bos)
    }
}
