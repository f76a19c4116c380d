/*
 * Launches a system chooser for any image content. On an OK result, it passes the returned URI to
 * the callback from the latest openPhotoPicker call once the fragment is resumed. openPhotoPicker
 * sets the callback and lifecycle owner, so a result must follow such a call.
 */
package app.ui.support

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import kotlinx.coroutines.launch

class PhotoPickerImpl(
    private val fragment: Fragment,
) : PhotoPicker {
    private lateinit var lifecycleOwner: LifecycleOwner
    private lateinit var onPhotoSelected: (Uri) -> Unit

    private fun deliverSelection(intent: Intent?) {
        // A result without an intent or data URI is dropped without calling the callback.
        intent
            ?.data
            ?.let { onPhotoSelected(it) }
    }

    private val photoPickerLauncher = fragment.registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // Cancelled or other non-OK results are ignored, so the callback is never called for them.
        if (it.resultCode == Activity.RESULT_OK) {
            // The selection is delivered once the owner is resumed again
            lifecycleOwner.lifecycleScope.launch {
                lifecycleOwner.lifecycle.withResumed {
                    deliverSelection(it.data)
                }
            }
        }
    }

    override fun openPhotoPicker(
        title: String,
        onPhotoSelected: (Uri) -> Unit,
    ) {
        this.lifecycleOwner = fragment
        this.onPhotoSelected = onPhotoSelected
        val intent = Intent()
        intent.type = "image/*"
        intent.action = Intent.ACTION_GET_CONTENT

        photoPickerLauncher.launch(Intent.createChooser(intent, title))
    }
}
