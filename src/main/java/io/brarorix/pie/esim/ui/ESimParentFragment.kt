/*
 * Hosts the eSIM screens under a toolbar base fragment set up with the data plans menu id. It
 * gives the base class its toolbar from the view binding, and shows string results it receives as
 * a callback in a bottom hover notification. The binding is built with requireView, so getToolbar
 * and onResult rely on the fragment's view existing when the binding is first read.
 */
package io.brarorix.pie.esim.ui

import android.os.Handler
import android.os.Looper
import io.brarorix.pie.core.ui.hover_notification.BottomHoverNotificationView
import io.brarorix.pie.core.ui.hover_notification.StringCallback
import io.brarorix.pie.core.ui.toolbar.PieToolbar
import io.brarorix.pie.esim.databinding.FragmentEsimParentBinding
import app.res.MenuIds
import app.ui.BindingMode
import app.ui.ViewBindingInflater
import app.ui.ViewBindingFromView
import app.ui.ViewBindingCreator
import androidx.fragment.app.Fragment
import app.ui.base.BaseToolbarFragment
import app.viewbinding.ViewBindingProperty
import app.lifecycle.ActionLifecycleObserver

class ESimParentFragment : BaseToolbarFragment(MenuIds.data_plans),
    StringCallback {

    /**
     * Binding taken from the fragment's view. An observer on the view lifecycle
     * clears the binding through a main thread handler.
     */
    private val binding: FragmentEsimParentBinding by run<ViewBindingProperty<Fragment, FragmentEsimParentBinding>> {
        // With the mode set to BIND, the binding wraps the fragment's already inflated view rather
        // than inflating a new one.
        val mode = BindingMode.BIND
        val handler = Handler(Looper.getMainLooper())
        val creator: ViewBindingCreator<Fragment, FragmentEsimParentBinding> = when (mode) {
            BindingMode.BIND -> ViewBindingFromView(FragmentEsimParentBinding::class) { it.requireView() }
            BindingMode.INFLATE -> ViewBindingInflater(FragmentEsimParentBinding::class) { it.layoutInflater }
        }
        ViewBindingProperty(creator) { property ->
            viewLifecycleOwner.lifecycle.addObserver(
                ActionLifecycleObserver { handler.post { property.clearBinding() } }
            )
        }
    }

    override fun getToolbar(): PieToolbar {
        return binding.pieToolbar
    }

    override fun onResult(message: String) {
        binding.bottomNotificationView.showMessage(message)
    }
}
