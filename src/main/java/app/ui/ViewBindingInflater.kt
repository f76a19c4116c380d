/*
 * Creates a binding by reflectively calling the binding class's static inflate(LayoutInflater),
 * passing the inflater that getLayoutInflater takes from the owner.
 */
package app.ui

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import java.lang.reflect.Method
import kotlin.reflect.KClass
import kotlin.reflect.cast

internal class ViewBindingInflater<T : Any, out VB : ViewBinding>(
    private val viewBindingClass: KClass<VB>,
    private val getLayoutInflater: (T) -> LayoutInflater
) : ViewBindingCreator<T, VB> {

    /**
     * Resolved once on the first create and reused afterwards; the lazy does no locking.
     */
    private val inflateMethod: Method by lazy(LazyThreadSafetyMode.NONE) {
        viewBindingClass.java.getMethod("inflate", LayoutInflater::class.java)
    }

    override fun create(owner: T): VB {
        // Uses a null receiver for the static method; the KClass cast checks that the result is a
        // VB.
        return viewBindingClass.cast(inflateMethod.invoke(null, getLayoutInflater(owner)))
    }
}
