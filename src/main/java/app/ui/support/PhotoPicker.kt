/*
 * Opens a photo chooser with an optional title and hands back the URI of the selected image.
 */
package app.ui.support

import android.net.Uri

interface PhotoPicker {
    fun openPhotoPicker(
        title: String = "",
        onPhotoSelected: (Uri) -> Unit
    )
}
