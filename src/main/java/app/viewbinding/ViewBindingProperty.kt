/*
 * Read-only delegate that builds a view binding on first read, caches it until clearBinding, then
 * builds a new one on the next read.
 */
package app.viewbinding

import androidx.lifecycle.LifecycleOwner
import app.ui.ViewBindingCreator
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ViewBindingProperty<T : LifecycleOwner, VB : ViewBinding>(
    private val binder: ViewBindingCreator<in T, VB>,
    private val onBindingCreated: (ViewBindingProperty<in T, VB>) -> Unit
) : ReadOnlyProperty<T, VB> {

    private var binding: VB? = null

    private fun createBinding(thisRef: T): VB {
        val binding = binder.create(thisRef)
        this.binding = binding
        // The callback gets this property once the binding is cached, so calling clearBinding from
        // it drops the new binding.
        onBindingCreated(this)
        return binding
    }

    fun clearBinding() {
        binding = null
    }

    override fun getValue(thisRef: T, property: KProperty<*>): VB =
        binding ?: createBinding(thisRef)
}
