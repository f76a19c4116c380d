package app.scan

import android.graphics.Bitmap

/** Generates QR codes for supported string content. */
interface QrCodeGenerator {
    /**
     * Encodes [value] into a QR code and returns it as a [Bitmap].
     *
     * @param value The string content.
     * @param size The size (width and height) in pixels.
     *
     * @return A [Bitmap] containing the QR code, or null if generation fails.
     */
    fun createFromString(value: String, size: Int = 512): Bitmap?
}
