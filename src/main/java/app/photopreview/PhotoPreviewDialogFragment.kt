/*
 * Shows photos as swipeable pages in a title-less dialog, closed by tapping either the top margin
 * area or the pinch-to-zoom icon. setItems fills the adapter and stores the starting page.
 * onViewCreated attaches the adapter, installs a callback that reveals the pinch icon, jumps to
 * the stored page and wires the clicks. That callback holds the view binding, so onDestroyView
 * replaces it with a no-op.
 */
package app.photopreview

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import app.model2.PhotoSource
import app.theme.Layout2
import app.theme.SheetTheme
import app.ui.BindingMode
import viewbinding.viewBinding
import io.brarorix.pie.common.core.databinding.FragmentPhotoPreviewDialogBinding

class PhotoPreviewDialogFragment :
    DialogFragment(Layout2.fragment_photo_preview_dialog) {

    private val binding by viewBinding<FragmentPhotoPreviewDialogBinding>(BindingMode.BIND)

    private val adapter = PhotoPreviewAdapter()

    /**
     * Applied only in setupViewPager, so setting items after the view exists fills the pager but
     * leaves the current page unchanged.
     */
    private var pendingPosition: Int? = null

    private fun bindClickListeners() {
        binding.topMarginView.setOnClickListener(::onTopMarginClick)
        binding.pinchToZoomIcon.setOnClickListener(::onPinchIconClick)
    }

    private fun onTopMarginClick(view: View) {
        dismiss()
    }

    private fun onPinchIconClick(view: View) {
        dismiss()
    }

    private fun setupViewPager() {
        binding.previewViewPager.adapter = adapter
        // The adapter is a fragment field that outlives each view, so this reference to the
        // binding is cleared in onDestroyView.
        adapter.onImageLoaded = PinchHintAction(binding)
        pendingPosition?.apply {
            binding.previewViewPager.setCurrentItem(this, false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, SheetTheme.PhotoPreviewDialog)
    }

    override fun onDestroyView() {
        // Swapped before super so the adapter keeps no callback pointing at the binding of the
        // destroyed view.
        adapter.onImageLoaded = NoOpAction
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViewPager()
        bindClickListeners()
    }

    fun setItems(position: Int, items: List<PhotoSource>) {
        adapter.submitList(items)
        pendingPosition = position
    }

    /*
     * hint to the user that photo is zoomable with pinch gesture
     * */
    private class PinchHintAction(
        private val binding: FragmentPhotoPreviewDialogBinding
    ) : () -> Unit {
        override fun invoke() {
            binding.pinchToZoomIcon.isVisible = true
        }
    }

    /**
     * Stateless callback that stands in once the view is gone and holds no binding.
     */
    private object NoOpAction : () -> Unit {
        override fun invoke() {
            // no-op
        }
    }


    companion object
}
