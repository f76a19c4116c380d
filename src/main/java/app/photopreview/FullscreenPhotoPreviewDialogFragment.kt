/*
 * Shows photos as swipeable pages in a full-screen, title-less dialog with a page indicator and a
 * close button. setItems fills the adapter at once but only stores the starting page.
 * onViewCreated then attaches the adapter, jumps to the stored page, links the indicator and wires
 * the close button, in that order.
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
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import io.brarorix.pie.common.core.databinding.FragmentPhotoPreviewFullscreenDialogBinding

class FullscreenPhotoPreviewDialogFragment :
    DialogFragment(Layout2.fragment_photo_preview_fullscreen_dialog) {

    private val binding by viewBinding<FragmentPhotoPreviewFullscreenDialogBinding>(BindingMode.BIND)

    private val adapter = PhotoPreviewAdapter2()

    /**
     * Starting page saved by setItems and applied only in setupViewPager, so it takes effect only
     * if setItems runs before the view is created.
     */
    private var pendingPosition: Int? = null

    private fun bindClickListeners() {
        binding.closeButton.setOnClickListener(::onCloseClick)
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun setupIndicator() {
        // TabLayoutMediator needs the pager's adapter already set, which is why onViewCreated
        // calls setupViewPager before this.
        TabLayoutMediator(
            binding.pageIndicator,
            binding.previewViewPager,
            ::configureTab
        ).attach()
        // Checked once, so one photo hides the indicator and three photos show it, and a later
        // setItems does not change this.
        binding.pageIndicator.isVisible = adapter.itemCount > 1
    }

    /**
     * Tabs only mark pages, so they are left without text or icon.
     */
    private fun configureTab(tab: TabLayout.Tab, position: Int) = Unit

    private fun setupViewPager() {
        binding.previewViewPager.adapter = adapter
        pendingPosition?.apply {
            binding.previewViewPager.setCurrentItem(this, false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, SheetTheme.FullscreenPhotoPreviewDialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViewPager()
        setupIndicator()
        bindClickListeners()
    }

    fun setItems(position: Int, items: List<PhotoSource>) {
        adapter.submitList(items)
        pendingPosition = position
    }

    companion object
}
