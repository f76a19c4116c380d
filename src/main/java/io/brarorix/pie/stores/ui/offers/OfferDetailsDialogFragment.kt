package io.brarorix.pie.stores.ui.offers

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs

import args.OfferDetailsDialogFragmentArgs

import dates.formatDate

import delegates.FragmentViewBindingProperty

import dialog.BaseDialogFragment

import io.brarorix.pie.stores.databinding.FragmentOfferDetailsDialogBinding

import java.time.format.FormatStyle

import lifecycle.LambdaLifecycleObserver

import res.R

import viewbinding.BindViewBinder
import viewbinding.CreateMethod
import viewbinding.InflateViewBinder

class OfferDetailsDialogFragment : BaseDialogFragment(R.layout.fragment_offer_details_dialog) {

    // The binding is cleared on the main thread once the view lifecycle observer fires.
    private val binding: FragmentOfferDetailsDialogBinding by run {
        val createMethod = CreateMethod.BIND
        val handler = Handler(Looper.getMainLooper())
        val binder = when (createMethod) {
            // BIND is fixed above, so the binding attaches to the fragment's existing view instead
            // of inflating a new one.
            CreateMethod.BIND -> BindViewBinder(FragmentOfferDetailsDialogBinding::class) { fragment: Fragment ->
                fragment.requireView()
            }
            CreateMethod.INFLATE -> InflateViewBinder(FragmentOfferDetailsDialogBinding::class) { fragment: Fragment ->
                fragment.layoutInflater
            }
        }
        FragmentViewBindingProperty(binder) { property ->
            viewLifecycleOwner.lifecycle.addObserver(LambdaLifecycleObserver { owner ->
                handler.post { property.clear() }
            })
        }
    }

    /**
     * Read lazily from the fragment's arguments on first access, not when the fragment is
     * constructed.
     */
    private val viewModel by navArgs<OfferDetailsDialogFragmentArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come after super.onViewCreated: the binding reads requireView(), which throws
        // before the view exists.
        bindContent()
    }

    private fun bindContent() {
        with(binding) {
            title.text = viewModel.offer.title
            subtitle.text = getString(R.string.offer_details_subtitle,
                formatDate(viewModel.offer.date, FormatStyle.LONG))
            description.text = viewModel.offer.description
            okButton.setOnClickListener {
                dismiss()
            }
        }
    }
}
