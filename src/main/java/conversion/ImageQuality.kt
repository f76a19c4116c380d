/*
 * JPEG quality levels, passed to Bitmap.compress on its 0 to 100 scale.
 */
package conversion

enum class ImageQuality(val value: Int) {
    VERY_GOOD(90),
    GOOD(70),
}
