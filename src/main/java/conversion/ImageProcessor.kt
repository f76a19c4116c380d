/*
 * Turns a PhotoSource into compressed JPEG bytes, with MPX_2 and GOOD as defaults. Any exception
 * while reading, decoding or compressing is logged and gives null, and a PhotoUrl, which gets no
 * compressor, also gives null.
 */
package conversion

import android.content.Context
import androidx.exifinterface.media.ExifInterface
import app.model2.PhotoSource
import logging2.logger

fun PhotoSource.processImage(
    context: Context,
    maxSize: ImageMaxSize = ImageMaxSize.MPX_2,
    quality: ImageQuality = ImageQuality.GOOD,
): ByteArray? {
    return runCatching {
        // Because of the safe call, the rotation is read only when a compressor exists.
        createCompressor(context)?.compress(
            maxSize = maxSize,
            quality = quality,
            rotationDegrees = getRotationDegrees(),
        )
    }.getOrElse {
        logger.logError(it)
        null
    }
}

private fun PhotoSource.createCompressor(context: Context): BitmapCompressor? {
    return when (this) {
        is PhotoSource.PhotoUrl -> null
        is PhotoSource.PhotoFile -> BitmapCompressor(file)
        is PhotoSource.PhotoUri -> {
            // A null stream gives a null compressor; otherwise the whole stream is read into
            // memory before decoding.
            context.contentResolver.openInputStream(uri)?.use {
                BitmapCompressor(it.readBytes())
            }
        }
    }
}

private fun PhotoSource.getRotationDegrees(): Float? {
    val exifInterface = when (this) {
        is PhotoSource.PhotoUrl -> ExifInterface(url)
        is PhotoSource.PhotoFile -> ExifInterface(file)
        else -> null
    }
    // Uri sources get no EXIF reader, so they are never rotated.
    return exifInterface?.rotationDegrees?.toFloat()
}
