/*
 * Lets the user claim an order either by typing a six-character code or by scanning a QR code,
 * then sends them to a refund or error screen. Both inputs go to ClaimOrderViewModel.submitClaim,
 * and the resulting state comes back through render. render turns loading on or off, navigates
 * once for each new order, and handles one-shot events. Paired show and hide helpers open and
 * close the scanner and swap the toolbar's left action, so a back press closes the scanner before
 * it leaves the screen.
 */
package io.brarorix.pie.refund.ui.claimorder

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.ui.base.LayoutFragment
import claimorder.ClaimOrderViewModel
import app.ui.support.CameraPermissionHandler
import app.ui2.hideKeyboard
import app.ui2.navigateSafely
import app.ui2.startOtherAnimation
import app.ui2.startSimpleAnimation
import io.brarorix.pie.common.domain.model.order.ClaimOrderResult
import io.brarorix.pie.core.ui.scanner.QrCodeScannerView
import io.brarorix.pie.core.ui.toolbar.PieToolbar
import io.brarorix.pie.refund.R
import io.brarorix.pie.refund.databinding.FragmentQrCodeScanBinding
import io.brarorix.pie.refund.model.OrderClaimMethod
import io.brarorix.pie.refund.ui.requestrefund.toExistingRefundNavArgs
import java.net.URL
import app.lifecycle.addTo
import logging2.logger
import order.Order
import org.koin.android.ext.android.get
import org.koin.core.parameter.parametersOf
import viewbinding.viewBinding
import claimorder.ClaimOrderViewState

class QrCodeScanFragment : LayoutFragment(R.layout.fragment_qr_code_scan) {

    private val binding: FragmentQrCodeScanBinding by viewBinding()
    private val viewModel by viewModels<ClaimOrderViewModel>()
    private val qrScanHelper: CameraPermissionHandler = get { parametersOf(this) }

    /**
     * Holds the last order opened, compared by identity, so that re-rendering the same Order
     * instance does not open the refund screen twice.
     */
    private var navigatedOrder: Order? = null

    override fun onStart() {
        super.onStart()
        // State is observed from onStart, which runs after onViewCreated has built the views that
        // render uses.
        viewModel.observeState(::render).addTo(lifecycleObserver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupScanner()
        observeClaimCode()
    }

    /**
     * While the scanner is visible, back only closes it and reports the press as handled;
     * otherwise it returns whatever popBackStack returns.
     */
    override fun canNavigateBack(): Boolean = if (binding.qrCodeScanner.isVisible) {
        hideQrCodeScanner()
        true
    } else {
        navController.popBackStack()
    }

    private fun setupToolbar() {
        binding.toolbar.onRightIconTap = { navController.popBackStack() }
    }

    private fun setupScanner() {
        with(binding) {
            // A camera binding error shows the camera-not-found text, while a processing failure
            // goes to handleError with its default message.
            qrCodeScanner.initialize(
                qrScanHelper, viewLifecycleOwner,
                onCameraBindingError = { handleError(it, getString(R.string.camera_not_found_description)) },
                onDataProcessed = ::onQrCodeScanned,
                onFailedToProcess = { handleError(it) },
                retryDelay = 400
            )
            scanCodeButton.setOnClickListener { showQrCodeScanner() }
        }
    }

    private fun observeClaimCode() = with(binding.claimCodeInput) {
        codeLiveData.observe(viewLifecycleOwner) {
            // A complete claim code is submitted as soon as all six characters are entered
            if (it.length == 6) {
                viewModel.submitClaim(it, OrderClaimMethod.CLAIM_CODE, false)
            }
        }
    }

    private fun onQrCodeScanned(qrCode: String) {
        // The scanner is hidden before parsing, so it closes whether or not the code contains an
        // order id; a code with no id shows the can't-read message.
        hideQrCodeScanner()
        qrCode.extractOrderId()?.let {
            viewModel.submitClaim(it, OrderClaimMethod.QR_CODE, false)
        } ?: handleError(customMessage = getString(R.string.can_nt_read_the_qr_code))
    }

    private fun showQrCodeScanner(): QrCodeScannerView = with(binding) {
        toolbar.setLeftAction(PieToolbar.ToolbarAction.BackIcon { hideQrCodeScanner() })
        qrCodeScanner.hideKeyboard()
        qrCodeScanner.isVisible = true
        qrCodeScanner.startSimpleAnimation()
        qrCodeScanner.requestPermissionAndStart()
        qrCodeScanner
    }

    private fun hideQrCodeScanner(): QrCodeScannerView = with(binding) {
        qrCodeScanner.stopCamera()
        toolbar.setLeftAction(PieToolbar.ToolbarAction.NoAction)
        // The camera stops at once, but the view only becomes invisible 400 ms later, so for that
        // time canNavigateBack still treats the scanner as open.
        qrCodeScanner.postDelayed({
            qrCodeScanner.isVisible = false
            qrCodeScanner.startOtherAnimation()
        }, 400)
        qrCodeScanner
    }

    private fun render(viewState: ClaimOrderViewState) = with(viewState) {
        setHostFlag(isLoading)
        binding.claimCodeInput.isEnabled = !isLoading

        // The identity check means a new render with the same order object does not navigate
        // again.
        order?.takeIf { it !== navigatedOrder }?.let {
            navigatedOrder = it
            openExistingRefund(it)
        }
        // An event's handler runs only if that event has not been consumed, so repeated renders
        // don't repeat navigation; a confirmed order leaves through onBackPressed.
        claimOrderErrorEvent?.handleIfNotConsumed(::showClaimError)
        errorEvent?.handleIfNotConsumed(::showError)
        confirmOrderEvent?.handleIfNotConsumed { onBackPressed() }
    }

    private fun openExistingRefund(order: Order) {
        navController.navigateSafely(QrCodeScanActions.toRequestRefund(order.toExistingRefundNavArgs(), true))
    }

    private fun showClaimError(error: ClaimOrderResult.ClaimOrderError) {
        navController.navigateSafely(QrCodeScanActions.toClaimOrderError(error))
    }

    private fun showError(error: Throwable) {
        handleError(error, getString(R.string.claim_order_error_description))
    }

    /**
     * Returns the first non-blank orderId query value, so the query a=1&orderId=&orderId=AB12
     * yields AB12. A missing query or unmatched key gives null, and a malformed URL is logged and
     * also gives null.
     */
    private fun String.extractOrderId(): String? {
        return runCatching {
            val url = URL(this)
            (url.query?.split("&") ?: emptyList())
                .firstNotNullOfOrNull { param ->
                    param.takeIf { it.startsWith("orderId=") }
                        ?.removePrefix("orderId=")
                        ?.takeIf {
                            it.isNotBlank()
                        }
                }
        }
            .onFailure { logger.logError(it, "Failed to parse claim order QR code") }
            .getOrNull()
    }

    companion object
}
