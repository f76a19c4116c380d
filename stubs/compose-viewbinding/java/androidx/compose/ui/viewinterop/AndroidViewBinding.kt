// Stand-in for androidx.compose.ui:ui-viewbinding, which is not served here. Built on AndroidView:
// the binding is inflated into a container the way the library does it (parent given,
// attachToParent false, root then added), with only the parameters the app's callers use. As the
// library does, it inflates with the enclosing fragment's LayoutInflater, so that a fragment a
// FragmentContainerView names is added as that fragment's child.
package androidx.compose.ui.viewinterop

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalView
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.viewbinding.ViewBinding

private class BindingContainer<T : ViewBinding>(context: Context) : FrameLayout(context) {
    lateinit var binding: T
}

@Composable
fun <T : ViewBinding> AndroidViewBinding(
    factory: (inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean) -> T,
    onRelease: T.() -> Unit = {},
    update: T.() -> Unit = {}
) {
    val localView = LocalView.current
    val parentFragment = remember(localView) {
        try {
            localView.findFragment<Fragment>()
        } catch (e: IllegalStateException) {
            null
        }
    }
    AndroidView(
        factory = { context ->
            BindingContainer<T>(context).apply {
                binding = factory(parentFragment?.layoutInflater ?: LayoutInflater.from(context), this, false)
                addView(binding.root)
            }
        },
        onRelease = { it.binding.onRelease() },
        update = { it.binding.update() }
    )
}
