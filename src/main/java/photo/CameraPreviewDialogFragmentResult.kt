/*
 * Carries the outcome of a photo capture through a Bundle. toBundle writes only the non-null
 * fields under fixed keys, and the Bundle constructor reads them back, so a field left null comes
 * back as null.
 */
package photo

import android.os.Bundle
import java.io.File
import app.ui.support.FeatureFlags

data class CameraPreviewDialogFragmentResult(
    val file: File? = null,
    val error: Throwable? = null,
    val errorMessage: String? = null,
) {
    fun toBundle(): Bundle = Bundle().apply {
        file?.let { putSerializable("PHOTO_TAKE_FILE_KEY", it) }
        error?.let { putSerializable("PHOTO_TAKE_ERROR_KEY", it) }
        errorMessage?.let { putString("PHOTO_TAKE_ERROR_MESSAGE_KEY", it) }
    }

    // The typed getSerializable overload is only used where the platform provides it
    constructor(bundle: Bundle) : this(
        file = if (FeatureFlags.isAtLeastTiramisu()) {
            // The typed read returns null when the key is absent or holds another type, which
            // matches the as? cast in the other branch.
            bundle.getSerializable("PHOTO_TAKE_FILE_KEY", File::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getSerializable("PHOTO_TAKE_FILE_KEY") as? File
        },
        error = if (FeatureFlags.isAtLeastTiramisu()) {
            bundle.getSerializable("PHOTO_TAKE_ERROR_KEY", Throwable::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getSerializable("PHOTO_TAKE_ERROR_KEY") as? Throwable
        },
        errorMessage = bundle.getString("PHOTO_TAKE_ERROR_MESSAGE_KEY")
    )
}
