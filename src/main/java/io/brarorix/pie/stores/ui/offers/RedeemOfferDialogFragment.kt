package io.brarorix.pie.stores.ui.offers

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs

import args.RedeemOfferDialogFragmentArgs

import delegates.FragmentViewBindingProperty

import dialog.BaseDialogFragment

import io.brarorix.pie.stores.databinding.FragmentRedeemOfferDialogBinding

import lifecycle.LambdaLifecycleObserver

import res.R

import viewbinding.BindViewBinder
import viewbinding.CreateMethod
import viewbinding.InflateViewBinder

class RedeemOfferDialogFragment : BaseDialogFragment(R.layout.fragment_redeem_offer_dialog) {
    // The binding is cleared on the main thread once the view lifecycle observer fires.
    private val binding: FragmentRedeemOfferDialogBinding by run {
        val createMethod = CreateMethod.BIND
        val handler = Handler(Looper.getMainLooper())
        val binder = when (createMethod) {
            CreateMethod.BIND -> BindViewBinder(FragmentRedeemOfferDialogBinding::class) { fragment: Fragment ->
                fragment.requireView()
            }
            CreateMethod.INFLATE -> InflateViewBinder(FragmentRedeemOfferDialogBinding::class) { fragment: Fragment ->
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
     * Resolved from the fragment's arguments on first use.
     */
    private val viewModel by navArgs<RedeemOfferDialogFragmentArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs only once the view exists, since the binding below is taken from requireView().
        bindContent()
    }

    private fun bindContent() {
        with(binding) {
            title.text = viewModel.title
            subtitle.text = viewModel.subtitle
            okButton.setOnClickListener {
                dismiss()
            }
        }
    }
}
