/*
 * Shows a dialog with an offer's title, its expiry date in the long localized style, and its
 * description, all taken from navigation arguments. The view binding is built lazily from the view
 * the base class inflates, read once from onViewCreated, and dropped through a view lifecycle
 * observer. The OK button dismisses the dialog.
 */
package io.brarorix.pie.stores.ui.offers

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs

import app.offer.OfferDetailsDialogFragmentArgs

import app.util.formatLocalized

import app.viewbinding.ViewBindingProperty

import app.dialog.BaseDialogFragment

import io.brarorix.pie.stores.databinding.FragmentOfferDetailsDialogBinding

import java.time.format.FormatStyle

import app.lifecycle.ActionLifecycleObserver

import res.R

import app.ui.BindingMode
import app.ui.ViewBindingFromView
import app.ui.ViewBindingInflater

class OfferDetailsDialogFragment : BaseDialogFragment(R.layout.fragment_offer_details_dialog) {

    // The binding is cleared on the main thread once the view lifecycle observer fires.
    private val binding: FragmentOfferDetailsDialogBinding by run<ViewBindingProperty<Fragment, FragmentOfferDetailsDialogBinding>> {
        // createMethod is fixed to BIND, so only the first branch runs and the binding wraps the
        // existing view; requireView throws if the binding is read before the view exists or after
        // it is destroyed.
        val createMethod = BindingMode.BIND
        val handler = Handler(Looper.getMainLooper())
        val binder = when (createMethod) {
            BindingMode.BIND -> ViewBindingFromView(FragmentOfferDetailsDialogBinding::class) { fragment: Fragment ->
                fragment.requireView()
            }
            BindingMode.INFLATE -> ViewBindingInflater(FragmentOfferDetailsDialogBinding::class) { fragment: Fragment ->
                fragment.layoutInflater
            }
        }
        // The second argument receives the property and registers an observer on the view
        // lifecycle that queues clearBinding on the main looper rather than calling it inside the
        // callback.
        ViewBindingProperty(binder) { property ->
            viewLifecycleOwner.lifecycle.addObserver(ActionLifecycleObserver { owner ->
                handler.post { property.clearBinding() }
            })
        }
    }

    /**
     * Arguments are parsed lazily from the fragment's arguments the first time bindContent reads
     * them.
     */
    private val viewModel by navArgs<OfferDetailsDialogFragmentArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super so the view exists when the binding is first accessed.
        bindContent()
    }

    private fun bindContent() {
        with(binding) {
            title.text = viewModel.offer.title
            // The expiry date, formatted with FormatStyle.LONG, fills the format argument of the
            // subtitle string resource.
            subtitle.text = getString(R.string.offer_details_subtitle,
                viewModel.offer.expiresOn.formatLocalized(FormatStyle.LONG))
            description.text = viewModel.offer.description
            okButton.setOnClickListener {
                dismiss()
            }
        }
    }
}
