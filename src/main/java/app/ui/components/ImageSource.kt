/*
 * Lists the ways an image can be supplied and maps each one to its label string resource.
 */
package app.ui.components

import androidx.annotation.StringRes

enum class ImageSource {
    SCAN, PHOTO, GALLERY;

    @StringRes
    fun getLabelRes(): Int = when(this) {
        SCAN -> Res.string.image_source_scan
        PHOTO -> Res.string.image_source_photo
        GALLERY -> Res.string.image_source_gallery
    }
}
