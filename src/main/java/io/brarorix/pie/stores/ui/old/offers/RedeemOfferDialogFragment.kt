/*
 * Shows a dialog whose title and subtitle come from its navigation arguments and which closes when
 * the OK button is pressed. The arguments are read lazily from the arguments bundle, the binding
 * attaches to the already inflated dialog view, and onViewCreated fills the views once that view
 * exists.
 */
package io.brarorix.pie.stores.ui.old.offers

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import app.dialog.BaseDialogFragment
import app.viewbinding.ViewBindingProperty
import io.brarorix.pie.stores.databinding.FragmentRedeemOfferDialogBinding
import app.lifecycle.ActionLifecycleObserver
import androidx.navigation.NavArgsLazy
import app.offer.RedeemOfferDialogFragmentArgs
import resources.LayoutResources
import app.ui.BindingMode
import app.ui.ViewBindingFromView
import app.ui.ViewBindingInflater

class RedeemOfferDialogFragment : BaseDialogFragment(LayoutResources.fragmentRedeemOfferDialog) {

    // Binds to the fragment's view and clears itself through the view lifecycle
    private val binding by run<ViewBindingProperty<Fragment, FragmentRedeemOfferDialogBinding>> {
        val mode = BindingMode.BIND
        val handler = Handler(Looper.getMainLooper())
        val factory = when (mode) {
            // The BIND factory wraps requireView(), so binding may only be read between
            // onViewCreated and view destruction; reading it earlier throws.
            BindingMode.BIND -> ViewBindingFromView(FragmentRedeemOfferDialogBinding::class) { it: Fragment -> it.requireView() }
            BindingMode.INFLATE -> ViewBindingInflater(FragmentRedeemOfferDialogBinding::class) { it: Fragment -> it.layoutInflater }
        }
        ViewBindingProperty(factory) { property ->
            viewLifecycleOwner.lifecycle.addObserver(ActionLifecycleObserver {
                // Posting to the main looper defers the clear until the current lifecycle callback
                // has returned, rather than dropping the binding while that callback runs.
                handler.post { property.clearBinding() }
            })
        }
    }
    private val viewModel by NavArgsLazy(RedeemOfferDialogFragmentArgs::class) {
        // Runs on the first read of viewModel; a fragment created without an arguments bundle
        // fails here with IllegalStateException.
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews()
    }

    private fun bindViews() = with(binding) {
        title.setText(viewModel.title)
        subtitle.setText(viewModel.subtitle)
        okButton.setOnClickListener(::dismissOnClick)
    }

    /**
     * Takes a View only so it matches the click listener type for the method reference; the view
     * itself is ignored.
     */
    private fun dismissOnClick(view: View) {
        dismiss()
    }
}
