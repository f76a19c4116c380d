/*
 * Base fragment that shows a fixed URL in a WebView beneath a toolbar with a close button.
 * Subclasses supply url and may supply titleResId. The view binding is taken from the fragment's
 * existing view rather than inflated. It is cleared after the view lifecycle ends, so binding is
 * usable only while the view exists.
 */
package app.webview

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.webkit.WebViewClient
import androidx.annotation.StringRes
import app.lifecycle.ActionLifecycleObserver
import app.ui.BindingMode
import app.ui.ViewBindingCreator
import app.ui.ViewBindingFromView
import app.ui.ViewBindingInflater
import app.ui.base.LayoutFragment
import app.ui2.popBackStackSafely
import app.viewbinding.LayoutInflaterGetter
import app.viewbinding.RequireViewGetter
import app.viewbinding.ViewBindingProperty
import io.brarorix.pie.common.core.databinding.FragmentWebViewBinding
import io.brarorix.pie.core.ui.toolbar.PieToolbar
import res.Layout2

abstract class BaseWebViewFragment : LayoutFragment(Layout2.fragment_web_view) {

    private val viewBindingDelegate: ViewBindingProperty<BaseWebViewFragment, FragmentWebViewBinding> = run {
        val thread = Handler(Looper.getMainLooper())
        val creator: ViewBindingCreator<BaseWebViewFragment, FragmentWebViewBinding> =
            when (BindingMode.BIND) {
                BindingMode.INFLATE -> ViewBindingInflater(
                    FragmentWebViewBinding::class,
                    LayoutInflaterGetter
                )
                BindingMode.BIND -> ViewBindingFromView(FragmentWebViewBinding::class, RequireViewGetter)
            }
        // Clears the binding on the main thread once the view lifecycle ends
        ViewBindingProperty(creator) { property ->
            viewLifecycleOwner.lifecycle.addObserver(ActionLifecycleObserver {
                // Posting defers clearing to a later main-thread message instead of running it
                // inside the lifecycle callback.
                thread.post {
                    property.clearBinding()
                }
            })
        }
    }

    /**
     * Null leaves the toolbar title empty.
     */
    @get:StringRes
    protected open val titleResId: Int?
        get() = null

    /**
     * Read once each time the view is created.
     */
    protected abstract val url: String

    protected val binding by viewBindingDelegate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.webView.apply {
            loadUrl(this@BaseWebViewFragment.url)
            // Setting a WebViewClient keeps link navigation inside this WebView rather than
            // handing it to an external browser.
            webViewClient = WebViewClient()

            settings.javaScriptEnabled = false
        }

        binding.pieToolbar.apply {
            title = titleResId?.let { getString(it) }.orEmpty()
            setLeftAction(PieToolbar.ToolbarAction.NoAction)
            // Closing pops the navigation back stack through popBackStackSafely.
            setRightAction(PieToolbar.ToolbarAction.CloseIcon(navController::popBackStackSafely))
        }
    }

}
