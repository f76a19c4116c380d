/*
 * Hosts a passport scanner in a FrameLayout, getting its handler from Koin and forwarding the
 * handler's results to two callback properties that callers can replace. Construction starts the
 * scanner, inflates the layout and then adds the scanner fragment, in that order. destroy, stop
 * and resume each pass straight through to the handler.
 */
package passport2

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import app.model2.PhotoSource.PhotoFile
import app.ui2.layoutInflater
import io.brarorix.pie.common.domain.model.user.Passport
import io.brarorix.pie.proofs.databinding.ViewPassportScannerBinding
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

private typealias ScanSuccessHandler = (Passport, PhotoFile?) -> Unit
private val NoOpScanSuccess: ScanSuccessHandler = { _, _ -> }

private typealias ScanErrorHandler = (Throwable) -> Unit
private val NoOpScanError: ScanErrorHandler = { }

internal class PassportScannerView(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs), KoinComponent {

    private val passportScannerHandler by inject<PassportScannerHandler>()

    /**
     * Defaults to a no-op. The lambdas given to startScanner read this property each time they
     * run, so a callback assigned after construction still receives results.
     */
    var onScanSuccess: (Passport, PhotoFile?) -> Unit = NoOpScanSuccess

    var onScannerError: (Throwable) -> Unit = NoOpScanError

    init {
        // The `as` cast throws ClassCastException if the view's context is not itself a
        // FragmentActivity.
        val activity = context as FragmentActivity

        passportScannerHandler.startScanner(
            activity = activity,
            onSuccess = { result, photo ->
                onScanSuccess(result, photo)
            },
            onError = {
                onScannerError(it)
            },
        )

        ViewPassportScannerBinding.inflate(layoutInflater, this)

        passportScannerHandler.addScannerFragment(activity, "scanner_fragment")
    }

    fun destroy() {
        passportScannerHandler.onDestroyView()
    }

    fun stop() {
        passportScannerHandler.stop()
    }

    fun resume() {
        passportScannerHandler.resume()
    }
}
