/*
 * Creates a binding by reflectively calling the binding class's static bind(View), passing the
 * view that getView takes from the owner.
 */
package app.ui

import android.view.View
import androidx.viewbinding.ViewBinding
import java.lang.reflect.Method
import kotlin.reflect.KClass
import kotlin.reflect.cast

internal class ViewBindingFromView<T : Any, out VB : ViewBinding>(
    private val viewBindingClass: KClass<VB>,
    private val getView: (T) -> View
) : ViewBindingCreator<T, VB> {

    /**
     * Looked up on the first create and then cached; the lazy does no locking.
     */
    private val bindMethod: Method by lazy(LazyThreadSafetyMode.NONE) {
        viewBindingClass.java.getMethod("bind", View::class.java)
    }

    override fun create(owner: T): VB {
        // The receiver is null because bind is static, and cast throws if the result is not a VB.
        return viewBindingClass.cast(bindMethod.invoke(null, getView(owner)))
    }
}
