// Stand-in for androidx.compose.ui:ui-viewbinding, which is not served here. Built on AndroidView:
// the binding is inflated into a container the way the library does it (parent given,
// attachToParent false, root then added), with only the parameters the app's callers use.
package androidx.compose.ui.viewinterop

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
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
    AndroidView(
        factory = { context ->
            BindingContainer<T>(context).apply {
                binding = factory(LayoutInflater.from(context), this, false)
                addView(binding.root)
            }
        },
        onRelease = { it.binding.onRelease() },
        update = { it.binding.update() }
    )
}
