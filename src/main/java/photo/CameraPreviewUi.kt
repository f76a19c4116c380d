/*
 * Groups two pieces of camera preview UI: a Compose text chip for info messages and a brief
 * shutter flash on the dialog's view binding. Each public function delegates to a private
 * implementation.
 */
package photo

import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.compose.util.AppTheme
import io.brarorix.pie.proofs.databinding.DialogCameraPreviewBinding

internal object CameraPreviewUi {

    @Composable
    fun InfoView(text: String) {
        InfoViewContent(text = text)
    }

    @Composable
    private fun InfoViewContent(text: String) {
        // AppTheme wraps the text so the MaterialTheme shapes, colours and typography below
        // resolve from the app theme.
        AppTheme {
            Text(
                text = text,
                modifier = Modifier
                    .clip(MaterialTheme.shapes.small)
                    .background(MaterialTheme.colorScheme.surface)
                    .padding(
                        horizontal = 12.dp,
                        vertical = 8.dp
                    ),
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }

    fun flashShutter(binding: DialogCameraPreviewBinding) {
        flashShutterEffect(binding = binding)
    }

    /**
     * Call this only while the root view is attached, because the handler comes from binding.root.
     */
    private fun flashShutterEffect(binding: DialogCameraPreviewBinding) {
        binding.shutterView.visibility = View.VISIBLE
        // The overlay stays visible for 100 ms and is then hidden on the same handler.
        binding.root.handler.postDelayed({
            binding.shutterView.visibility = View.GONE
        }, 100L)
    }
}
