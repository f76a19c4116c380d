/*
 * Shows the finished-refund screen: counter directions with a tappable location image, a claim
 * code, and a QR code built from the order URL. Each time the fragment starts, it subscribes
 * `render` to the view model's state and submits the order id from the navigation args. Each state
 * emission then updates the host's progress flag, the texts, the image and the QR code. The
 * toolbar and back navigation both go through a `BaseToolbarFragment` two levels up, so they do
 * nothing when that host is absent.
 */
package io.brarorix.pie.refund.ui.refundinfo.refundprocessingcomplete

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import app.lifecycle.ActionLifecycleObserver
import app.lifecycle.addTo
import app.model2.PhotoSource
import app.scan.QrCodeGenerator
import app.ui.ViewBindingFromView
import app.ui.base.BaseToolbarFragment
import app.ui.base.LayoutFragment
import app.viewbinding.ViewBindingProperty
import app.ui2.popBackStackSafely
import app.ui2.showToast
import app.refunds.RefundProcessingCompleteFragmentArgs
import app.refunds.RefundProcessingCompleteViewModel
import app.refunds.RefundProcessingCompleteViewState
import io.brarorix.pie.core.ui.toolbar.PieToolbar.ToolbarAction
import io.brarorix.pie.refund.R
import io.brarorix.pie.refund.databinding.FragmentRefundProcessingCompleteBinding
import org.koin.android.ext.android.inject

class RefundProcessingCompleteFragment : LayoutFragment(R.layout.fragment_refund_processing_complete) {

    private val handler: Handler = Handler(Looper.getMainLooper())
    private val binding: FragmentRefundProcessingCompleteBinding by ViewBindingProperty(
        ViewBindingFromView(FragmentRefundProcessingCompleteBinding::class) { it.requireView() }
    ) { property ->
        // Drop the cached binding once the view lifecycle has been destroyed
        viewLifecycleOwner.lifecycle.addObserver(
            ActionLifecycleObserver {
                // Posting to the main looper defers the clearing until the current lifecycle
                // callback has returned.
                handler.post { property.clearBinding() }
            }
        )
    }

    private val contentHost: BaseToolbarFragment? by lazy {
        // This is null if either parent is missing or the grandparent is not a
        // `BaseToolbarFragment`.
        parentFragment?.parentFragment as? BaseToolbarFragment
    }

    private val args by navArgs<RefundProcessingCompleteFragmentArgs>()

    private val viewModel: RefundProcessingCompleteViewModel by viewModels()

    private val qrCodeRepository: QrCodeGenerator by inject()

    override fun onStart() {
        super.onStart()
        // The subscription is made before the order id is submitted, so state produced by the
        // submission reaches `render`; the id is resubmitted on every start.
        viewModel.observeState(::render)
            .addTo(lifecycleObserver)
        viewModel.submitOrderId(args.orderId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
    }

    private fun setupToolbar() = contentHost?.getToolbar()?.apply {
        title = requireContext().getString(R.string.refund_form)
        setRightAction(ToolbarAction.NoAction)
        setLeftAction(ToolbarAction.CloseIcon(::onBackPressed))
    }

    override fun onBackPressed() {
        contentHost?.navController?.popBackStackSafely()
    }

    private fun render(viewState: RefundProcessingCompleteViewState) {
        // Passes the view state's `inProgress` value to the host flag on every emission.
        setHostFlag(viewState.inProgress)
        // A null counter leaves the previously rendered directions and image in place.
        viewState.counter?.let {
            binding.counterText.setText(it.directions)
            it.directionsImageUrls.firstOrNull()?.let { imageUrl ->
                binding.counterLocationMap.loadCounterImage(imageUrl)
            }
        }
        // The order URL and the error are one-shot values, so re-rendering an unchanged state does
        // not rebuild the QR code or repeat the toast.
        viewState.orderUrl?.handleIfNotConsumed(::showClaimCodeQr)
        binding.claimCode.setText(viewState.shortCode)
        viewState.error?.handleIfNotConsumed {
            showToast(it.message.toString())
            setHostFlag(false)
        }
    }

    private fun ImageView.loadCounterImage(imageUrl: String) {
        Glide
            .with(this@RefundProcessingCompleteFragment)
            .load(imageUrl)
            .centerCrop()
            .into(this)
        setOnClickListener {
            // Opens the preview at index 0 of a one-item list holding this URL.
            onPhotoPreviewClicked(0, listOf(PhotoSource.PhotoUrl(imageUrl)))
        }
    }

    private fun showClaimCodeQr(qrValue: String) {
        // A null bitmap leaves the QR view unchanged and without a click listener.
        qrCodeRepository.createFromString(qrValue)?.let { bitmap ->
            binding.qrCode.setImageBitmap(bitmap)
            binding.qrCode.setOnClickListener { showBitmapPreview(bitmap) }
        }
    }
}
