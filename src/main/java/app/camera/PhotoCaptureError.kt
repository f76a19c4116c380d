/*
 * Pairs a capture failure's Throwable with an optional message.
 */
package app.camera

public data class PhotoCaptureError(val error: Throwable, val errorMessage: String? = null)
