/*
 * A WebView that shows the 3D Secure page with JavaScript enabled and inspects each URL it is
 * about to navigate to. Callers register callbacks with setSessionCallbacks, then call
 * loadRedirect to show the view and open the link. The inner client looks at every requested URL
 * for the token query parameter or the redirect prefix. On a match it hides and blanks the view
 * through reset, then fires the matching callback. Both callbacks are no-ops until they are set.
 */
package io.brarorix.pie.core.ui.creditcard

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import res.StringIds
import ui.toggleVisibilityAnimated

/**
 * Class is used to display the 3D secure view and report the session token,
 * or an error, once the 3D secure flow redirects.
 */
@SuppressLint("SetJavaScriptEnabled")
class CreditCard3DSecureWebView(context: Context, attrs: AttributeSet?) : WebView(context, attrs) {

    private var onSessionTokenReceived: (sessionToken: String) -> Unit = {}
    private var onSessionTokenError: () -> Unit = {}

    init {
        settings.javaScriptEnabled = true
        // The client is installed in init so that every later loadUrl, including the redirect,
        // goes through its URL checks.
        webViewClient = RedirectWebViewClient()
    }

    fun reset() {
        toggleVisibilityAnimated(false)
        // Loading about:blank removes the previous 3D Secure page from the view.
        loadUrl("about:blank")
    }

    fun setSessionCallbacks(
        onSessionTokenReceived: (sessionToken: String) -> Unit,
        onSessionTokenError: () -> Unit,
    ) {
        this.onSessionTokenReceived = onSessionTokenReceived
        this.onSessionTokenError = onSessionTokenError
    }

    fun loadRedirect(redirectLink: String) {
        toggleVisibilityAnimated(true)
        loadUrl(redirectLink)
    }


    private inner class RedirectWebViewClient : WebViewClient() {

        /**
         * Both values are read from resources once, when the client is created. The prefix is
         * matched with contains, so it can appear anywhere in the URL string.
         */
        private val tokenParamName = context.getString(StringIds.tokenParam)
        private val redirectUrlPrefix = context.getString(StringIds.redirectPrefix)

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?,
        ): Boolean {
            val url = request?.url

            if (url == null) {
                return super.shouldOverrideUrlLoading(view, request)
            }

            val sessionToken = url.getQueryParameter(tokenParamName)
            val urlString = url.toString()
            val isRedirectUrl = urlString.contains(redirectUrlPrefix)

            // A token in the URL completes the flow; reaching the redirect URL without one is an error.
            return when {
                // A non-blank token takes priority even when the URL also has the redirect prefix.
                // reset runs before the callback, and returning true stops the WebView from
                // loading that URL.
                sessionToken.isNullOrBlank().not() -> {
                    reset()
                    onSessionTokenReceived(sessionToken!!)
                    true
                }

                isRedirectUrl -> {
                    reset()
                    onSessionTokenError()
                    true
                }

                else -> super.shouldOverrideUrlLoading(view, request)
            }
        }
    }
}
