/*
 * Shows a bitmap supplied by the caller in a dialog with no title, styled with the preview theme.
 * Call setPreviewBitmap before the view is created, because onViewCreated reads the bitmap only
 * once; a later call does not change the image shown. The view binding comes from the fragment's
 * view, and an observer added to the view lifecycle clears it by posting to the main looper.
 */
package app.photopreview

import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import app.lifecycle.ActionLifecycleObserver
import app.ui.BindingMode
import app.ui.ViewBindingFromView
import app.ui.ViewBindingInflater
import app.viewbinding.LayoutInflaterGetter
import app.viewbinding.RequireViewGetter
import app.viewbinding.ViewBindingProperty
import io.brarorix.pie.common.core.databinding.FragmentBitmapPreviewDialogBinding
import previewresources.Layout2
import previewresources.SheetTheme

class BitmapPreviewDialogFragment : DialogFragment(Layout2.fragment_bitmap_preview_dialog) {
  private var previewBitmap: Bitmap? = null
  /**
   * Because mode is fixed to BIND, creator always takes the ViewBindingFromView branch.
   */
  private val mode: BindingMode = BindingMode.BIND
  private val handler = Handler(Looper.getMainLooper())
  
  private val creator = when (mode) {
    BindingMode.BIND -> ViewBindingFromView(FragmentBitmapPreviewDialogBinding::class, RequireViewGetter)
    BindingMode.INFLATE -> ViewBindingInflater(FragmentBitmapPreviewDialogBinding::class, LayoutInflaterGetter)
  }
  private val binding by ViewBindingProperty(creator) { property ->
    viewLifecycleOwner.lifecycle.addObserver(ActionLifecycleObserver {
      // The clearing is posted, not run inline, so it happens after the current main-thread
      // callback returns.
      handler.post {
        property.clearBinding()
      }
    })
  }
  
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setStyle(STYLE_NO_TITLE, SheetTheme.preview_dialog)
  }
  
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    
    // If the bitmap is null, the image view keeps whatever the layout gives it.
    previewBitmap?.let {
      binding.previewImageView.setImageBitmap(it)
    }
  }
  
  fun setPreviewBitmap(previewBitmap: Bitmap?) {
    this.previewBitmap = previewBitmap
  }
  
  companion object
}
