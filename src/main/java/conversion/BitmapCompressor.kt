/*
 * Holds a decoded Bitmap and turns it into JPEG bytes, scaled to fit a maximum size and optionally
 * rotated. The bitmap comes from raw bytes or from a file. A file is decoded by trying several
 * forms of its path, then logging a non-fatal error, then reading it as a stream. A
 * BitmapDecodeException is thrown only when all of these fail.
 */
package conversion

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import io.brarorix.pie.common.base.logger.NonFatalException
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import logging2.logger

internal data class BitmapCompressor(private val bitmap: Bitmap) {

    constructor(file: File) : this(decode(file))

    constructor(photoBytes: ByteArray) : this(
        bitmap = BitmapFactory.decodeByteArray(photoBytes, 0, photoBytes.size)
    )

    fun compress(
        maxSize: ImageMaxSize,
        quality: ImageQuality,
        rotationDegrees: Float?,
    ): ByteArray {
        // Example: a 4000x3000 bitmap with MPX_2 fits to 1920x1440, so both scale factors are
        // 0.48.
        val targetSize = maxSize.fitWithin(Size(bitmap.width, bitmap.height))
        val matrix = Matrix().apply {
            setScale(
                targetSize.width.toFloat() / bitmap.width,
                targetSize.height.toFloat() / bitmap.height
            )
            // Only positive angles rotate; null, zero and negative values leave the image as it
            // is.
            if (rotationDegrees != null && rotationDegrees > 0) {
                postRotate(rotationDegrees)
            }
        }
        // The matrix applies scaling and rotation in one pass over the whole bitmap; false turns
        // off filtering.
        val scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, false)
        val compressedImage = ByteArrayOutputStream().use {
            scaledBitmap.compress(Bitmap.CompressFormat.JPEG, quality.value, it)
            it.toByteArray()
        }
        // The scaled copy is recycled once its JPEG bytes have been copied out.
        scaledBitmap.recycle()
        return compressedImage
    }

    private companion object {

        // Tries every path form of the file first, then falls back to reading it as a stream.
        fun decode(file: File): Bitmap {
            // One Options object is shared by all attempts, so the MIME type it records can be
            // reported in the log below.
            val options = BitmapFactory.Options()
            listOf(file.absolutePath, file.path, file.canonicalPath).forEach {
                BitmapFactory.decodeFile(it, options)?.let { bitmap ->
                    return bitmap
                }
            }
            // This failure is logged but not thrown, because the stream fallback may still
            // succeed.
            logger.logError(
                BitmapDecodeException(
                    buildErrorMessage(
                        file = file,
                        message = "Failed to decode bitmap from file.\n" +
                                "MimeType: ${options.outMimeType}",
                    ),
                ),
            )
            FileInputStream(file).use(BitmapFactory::decodeStream)?.let {
                return it
            }
            throw BitmapDecodeException(
                buildErrorMessage(
                    file = file,
                    message = "Failed to decode bitmap from either file or stream.",
                ),
            )
        }

        /**
         * Appends a period and file details such as existence and readability, which help diagnose
         * decode failures.
         */
        private fun buildErrorMessage(file: File, message: String): String {
            return "$message.\n" +
                    "Name: ${file.name}\n" +
                    "Absolute path: ${file.absolutePath}\n" +
                    "Path: ${file.path}\n" +
                    "Canonical path: ${file.canonicalPath}\n" +
                    "Exists: ${file.exists()}\n" +
                    "Can read: ${file.canRead()}\n" +
                    "isFile: ${file.isFile}"
        }
    }
}

private class BitmapDecodeException(message: String) : NonFatalException(message)
