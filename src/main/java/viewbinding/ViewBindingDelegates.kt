package viewbinding

import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.lifecycle.ActionLifecycleObserver
import app.ui.BindingMode
import app.ui.ViewBindingCreator
import app.ui.ViewBindingFromView
import app.ui.ViewBindingInflater
import app.viewbinding.LayoutInflaterGetter
import app.viewbinding.RequireViewGetter
import app.viewbinding.ViewBindingProperty
import kotlin.reflect.KClass

/**
 * Fragment binding delegate. BIND binds the fragment's view, INFLATE inflates a new one; the
 * cached binding is dropped (posted to the main thread) when the view lifecycle is destroyed.
 */
inline fun <reified VB : ViewBinding> Fragment.viewBinding(
    mode: BindingMode = BindingMode.BIND
): ViewBindingProperty<Fragment, VB> = viewBinding(VB::class, mode)

fun <VB : ViewBinding> Fragment.viewBinding(
    bindingClass: KClass<VB>,
    mode: BindingMode = BindingMode.BIND
): ViewBindingProperty<Fragment, VB> {
    val handler = Handler(Looper.getMainLooper())
    val creator: ViewBindingCreator<Fragment, VB> = when (mode) {
        BindingMode.BIND -> ViewBindingFromView(bindingClass, RequireViewGetter)
        BindingMode.INFLATE -> ViewBindingInflater(bindingClass, LayoutInflaterGetter)
    }
    return ViewBindingProperty(creator) { property ->
        viewLifecycleOwner.lifecycle.addObserver(ActionLifecycleObserver { handler.post { property.clearBinding() } })
    }
}

/**
 * Activity binding delegate. BIND binds the layout set as content view, INFLATE inflates a new
 * one with the activity's inflater; the binding is dropped when the activity is destroyed.
 */
inline fun <reified VB : ViewBinding> ComponentActivity.viewBinding(
    mode: BindingMode = BindingMode.BIND
): ViewBindingProperty<ComponentActivity, VB> = viewBinding(VB::class, mode)

fun <VB : ViewBinding> ComponentActivity.viewBinding(
    bindingClass: KClass<VB>,
    mode: BindingMode = BindingMode.BIND
): ViewBindingProperty<ComponentActivity, VB> {
    val creator: ViewBindingCreator<ComponentActivity, VB> = when (mode) {
        BindingMode.BIND -> ViewBindingFromView(bindingClass) { activity: ComponentActivity ->
            activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
        }
        BindingMode.INFLATE -> ViewBindingInflater(bindingClass) { activity: ComponentActivity ->
            activity.layoutInflater
        }
    }
    return ViewBindingProperty(creator) { property ->
        lifecycle.addObserver(ActionLifecycleObserver { property.clearBinding() })
    }
}
