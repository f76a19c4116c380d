/*
 * Shows a dialog whose title and subtitle are copied unchanged from navigation arguments, with an
 * OK button that dismisses it. The binding is built lazily from the inflated view, first read in
 * onViewCreated, and cleared through a view lifecycle observer, the same setup as the offer
 * details dialog.
 */
package io.brarorix.pie.stores.ui.offers

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs

import app.offer.RedeemOfferDialogFragmentArgs

import app.viewbinding.ViewBindingProperty

import app.dialog.BaseDialogFragment

import io.brarorix.pie.stores.databinding.FragmentRedeemOfferDialogBinding

import app.lifecycle.ActionLifecycleObserver

import res.R

import app.ui.BindingMode
import app.ui.ViewBindingFromView
import app.ui.ViewBindingInflater

class RedeemOfferDialogFragment : BaseDialogFragment(R.layout.fragment_redeem_offer_dialog) {
    // The binding is cleared on the main thread once the view lifecycle observer fires.
    private val binding: FragmentRedeemOfferDialogBinding by run<ViewBindingProperty<Fragment, FragmentRedeemOfferDialogBinding>> {
        // With createMethod fixed to BIND, the binding wraps the view from requireView, which
        // throws if read while no view exists.
        val createMethod = BindingMode.BIND
        val handler = Handler(Looper.getMainLooper())
        val binder = when (createMethod) {
            BindingMode.BIND -> ViewBindingFromView(FragmentRedeemOfferDialogBinding::class) { fragment: Fragment ->
                fragment.requireView()
            }
            BindingMode.INFLATE -> ViewBindingInflater(FragmentRedeemOfferDialogBinding::class) { fragment: Fragment ->
                fragment.layoutInflater
            }
        }
        // The observer posts clearBinding to the main looper, so the clear runs after the
        // lifecycle callback returns.
        ViewBindingProperty(binder) { property ->
            viewLifecycleOwner.lifecycle.addObserver(ActionLifecycleObserver { owner ->
                handler.post { property.clearBinding() }
            })
        }
    }

    /**
     * The navigation arguments are parsed on first access.
     */
    private val viewModel by navArgs<RedeemOfferDialogFragmentArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindContent()
    }

    private fun bindContent() {
        with(binding) {
            // Both texts are assigned as passed, with no string resource or date formatting
            // applied.
            title.text = viewModel.title
            subtitle.text = viewModel.subtitle
            okButton.setOnClickListener {
                dismiss()
            }
        }
    }
}
