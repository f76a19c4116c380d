/*
 * Hosts the passport scanner's view-binding layout inside Compose and gets the scanner handler
 * through Koin. Scan results and errors are reported through the callbacks. PassportScanner pads
 * the content for the system bars and sends the back gesture to onBackClick.
 */
package seltazo

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.fragment.app.FragmentActivity
import io.brarorix.pie.common.domain.model.user.Passport
import io.brarorix.pie.proofs.databinding.RecognizerRunnerLayoutBinding
import org.koin.compose.koinInject
import passport2.PassportScannerHandler
import app.model2.PhotoSource
import app.ui2.getActivity

@Composable
fun AndroidViewBindingBlinkIdFragment(
    onScanSuccess: (Passport, PhotoSource.PhotoFile?) -> Unit,
    onScannerError: (Throwable) -> Unit
) {
    val context = LocalContext.current
    // If there is no FragmentActivity host, nothing is drawn, because the handler needs the
    // activity both to start the scanner and to add its fragment.
    val activity = context.getActivity() as? FragmentActivity ?: return
    val passportScannerHandler: PassportScannerHandler = koinInject()
    AndroidViewBinding(
        factory = { layoutInflater: LayoutInflater, viewGroup: ViewGroup,
            attachToParent: Boolean ->

            passportScannerHandler.startScanner(activity, onScanSuccess, onScannerError)
            val binding = RecognizerRunnerLayoutBinding.inflate(layoutInflater, viewGroup, attachToParent)
            passportScannerHandler.addScannerFragment(activity, "scanner_fragment")
            binding
        },
        onRelease = {
            passportScannerHandler.onDestroyView()
        },
        update = {}
    )
}

@Composable
fun PassportScanner(
    onBackClick: () -> Unit,
    onScanSuccess: (Passport, PhotoSource.PhotoFile?) -> Unit,
    onScannerError: (Throwable) -> Unit
) {
    Box(
        Modifier
            .fillMaxWidth()
            .windowInsetsPadding(WindowInsets.systemBars)
    ) {
        AndroidViewBindingBlinkIdFragment(onScanSuccess = onScanSuccess, onScannerError = onScannerError)
    }
    // The handler is always enabled, so system back always calls onBackClick while this screen is
    // shown.
    BackHandler(true) { onBackClick() }
}
