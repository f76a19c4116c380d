/*
 * Subclasses fill one shared bottom sheet layout by calling initUI, which has a title, body text
 * and two image rows with captions. The binding for that layout comes from a property that
 * registers an ActionLifecycleObserver on the view lifecycle. When that observer fires, it posts
 * the release of the cached binding to the main looper. Text views without text and image views
 * without a drawable are hidden.
 */
package app.ui.bottomsheet

import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.lifecycle.ActionLifecycleObserver
import app.ui.BindingMode
import app.ui.ViewBindingFromView
import app.ui.ViewBindingInflater
import app.viewbinding.LayoutInflaterGetter
import app.viewbinding.RequireViewGetter
import app.viewbinding.ViewBindingProperty
import io.brarorix.pie.common.core.R
import io.brarorix.pie.common.core.databinding.DialogGenericBottomSheetBinding

abstract class GenericBottomSheet : BaseBottomSheet(R.layout.dialog_generic_bottom_sheet) {

    private val binding: DialogGenericBottomSheetBinding by run<ViewBindingProperty<Fragment, DialogGenericBottomSheetBinding>> {
        val bindingMode = BindingMode.BIND
        val handler = Handler(Looper.getMainLooper())
        val bindingFactory = when (bindingMode) {
            BindingMode.BIND -> ViewBindingFromView(DialogGenericBottomSheetBinding::class, RequireViewGetter)
            BindingMode.INFLATE -> ViewBindingInflater(DialogGenericBottomSheetBinding::class, LayoutInflaterGetter)
        }
        ViewBindingProperty<Fragment, DialogGenericBottomSheetBinding>(bindingFactory) { property ->
            // The cached binding is released through the main looper once the view lifecycle observer fires
            viewLifecycleOwner.lifecycle.addObserver(ActionLifecycleObserver { handler.post { property.clearBinding() } })
        }
    }

    /**
     * Each null argument hides its view. For example, initUI(title = "X") shows only the title and
     * hides the content, both captions and both images.
     */
    protected fun initUI(
        title: String? = null,
        content: String? = null,
        textForImage1: String? = null,
        image1: Drawable? = null,
        textForImage2: String? = null,
        image2: Drawable? = null
    ) {
        bindText(binding.title, title)
        bindText(binding.content, content)

        bindText(binding.textForImage1, textForImage1)
        bindImage(binding.image1, image1)

        bindText(binding.textForImage2, textForImage2)
        bindImage(binding.image2, image2)
    }
}

/**
 * Null text only hides the view, and non-null text leaves visibility as it is. A view hidden by an
 * earlier call therefore stays hidden.
 */
private fun bindText(view: TextView, text: String?) {
    with(view) {
        if (text != null) {
            setText(text)
        } else {
            isVisible = false
        }
    }
}

/**
 * Visibility is reset to match the drawable on every call, and a null drawable also clears any
 * image set before.
 */
private fun bindImage(view: ImageView, drawable: Drawable?) {
    with(view) {
        setImageDrawable(drawable)
        isVisible = drawable != null
    }
}
