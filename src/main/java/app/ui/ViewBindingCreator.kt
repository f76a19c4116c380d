/*
 * A one-method contract that turns an owner of type T into a binding VB.
 */
package app.ui

import androidx.viewbinding.ViewBinding

interface ViewBindingCreator<T, out VB : ViewBinding> {
    fun create(owner: T): VB
}
