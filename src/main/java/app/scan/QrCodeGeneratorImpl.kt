/*
 * Renders a string as a square QR bitmap using ZXing. The encoded bit matrix is copied into an
 * ARGB pixel array, with set modules drawn black and unset ones white. Any encoding or bitmap
 * error is logged and turned into a null result.
 */
package app.scan

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import logging2.LoggerProvider

class QrCodeGeneratorImpl : QrCodeGenerator {

    override fun createFromString(value: String, size: Int): Bitmap? {
        return try {
            val writer = MultiFormatWriter()
            val bitMatrix = writer.encode(value, BarcodeFormat.QR_CODE, size, size)

            // Obter dimensões da matriz.
            val width = bitMatrix.width
            val height = bitMatrix.height

            val pixels = IntArray(width * height)
            for (y in 0 until height) {
                // Pixels are stored row by row, so pixel (x, y) sits at y * width + x; for
                // example, width 512 puts (3, 2) at index 1027.
                val offset = y * width
                for (x in 0 until width) {
                    pixels[offset + x] = if (bitMatrix[x, y]) BLACK else WHITE
                }
            }

            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                .apply { setPixels(pixels, 0, width, 0, 0, width, height) }
        } catch (e: Exception) {
            LoggerProvider.logger.logError(e)
            null
        }
    }

    private companion object {
        private const val WHITE = Color.WHITE
        private const val BLACK = Color.BLACK
    }
}
