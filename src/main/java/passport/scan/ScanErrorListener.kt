package passport.scan

import android.graphics.Rect
import com.microblink.blinkid.view.a_2

/**
 * Only onError is forwarded to onScannerError; every other callback does nothing.
 */
internal class ScanErrorListener(
    private val onScannerError: (Throwable) -> Unit
) : a_2 {

    override fun b(p0: Array<out Rect>?) = Unit

    override fun c(p0: Array<out Rect>?) = Unit

    override fun e() = Unit

    override fun g() = Unit

    override fun a() = Unit

    override fun onError(t: Throwable) {
        onScannerError.invoke(t)
    }
}
