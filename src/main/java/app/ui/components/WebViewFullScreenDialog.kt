/*
 * Composable full-screen dialog that shows a top bar with a close action above a WebView loading
 * the given url, with a progress indicator overlaid until loading ends. The loading state is a
 * remembered flag that the WebView client clears when a page finishes or an error arrives.
 */
package app.ui.components

import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.resources.DrawableIds
import app.topappbar.SimpleTopAppBar
import app.topappbar.TopBarAction
import io.brarorix.pie.core.ui.web_view.LollipopFixedWebView

@Composable
fun WebViewFullScreenDialog(title: String? = "", url: String, onDismissRequest: () -> Unit){
    // The flag starts true so the indicator shows before the first callback, and nothing sets it
    // back to true.
    val isLoading = remember { mutableStateOf(true) }

    val webViewClient =
        remember {
            // The client is remembered so that recompositions reuse one instance that writes to
            // the same isLoading state.
            object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    isLoading.value = false
                }

                /**
                 * This overload also fires for subresource errors, so any failed resource ends the
                 * loading state.
                 */
                override fun onReceivedError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    error: WebResourceError?
                ) {
                    isLoading.value = false
                }
            }
        }

    FullScreenDialog(
        onDismissRequest = onDismissRequest
    ) {
        Column {
            SimpleTopAppBar(
                actions = listOf(
                    TopBarAction.IconAction(
                        iconResId = DrawableIds.closeIcon,
                        onClick = onDismissRequest
                    )
                ),
                title = title
            )
            Box(Modifier.fillMaxSize()) {
                // factory runs only once, so a later change to url does not reload the page.
                AndroidView(
                    modifier = Modifier.matchParentSize(),
                    factory = { context ->
                        LollipopFixedWebView(context).apply {
                            clipToOutline = true
                            this.webViewClient = webViewClient
                            webChromeClient = WebChromeClient()
                            settings.javaScriptEnabled = false
                            loadUrl(url)
                        }
                    }
                )
                // The indicator is drawn after the AndroidView inside the Box, so it sits on top
                // of the WebView.
                if (isLoading.value) {
                    FullScreenProgressIndicator()
                }
            }
        }
    }
}
