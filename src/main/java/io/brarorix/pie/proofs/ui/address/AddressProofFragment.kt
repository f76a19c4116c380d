/*
 * Lets the user enter an address for a proof step and submit it. The form's Boolean callback
 * enables the continue button, the country sheet sets the form's country, and the entered address
 * is passed to the address view model. Each state from that model is rendered: the form is
 * disabled while work is in progress, and the address, success and error values go through
 * handleIfNotConsumed. Views are wired in onViewCreated, and state observation starts in onStart.
 */
package io.brarorix.pie.proofs.ui.address

import address.AddressProofFragmentArgs
import address.AddressViewModel
import address.AddressViewState
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.ui.base.LayoutFragment
import country.selection.CountrySelectionViewModel
import country.selection.initCountrySelectionBottomSheet
import io.brarorix.pie.proofs.databinding.FragmentAddressProofBinding
import layouts.ProofLayouts
import app.lifecycle.addTo
import app.evvavo.EvvaVoHost
import app.evvavo.EvvaVoListener
import app.evvavo.lazyEvvaVoListener
import app.ui2.hideKeyboard
import viewbinding.viewBinding

/**
 * Address proof fragment.
 */
class AddressProofFragment : LayoutFragment(ProofLayouts.ADDRESS_PROOF),
    EvvaVoHost {

    private val navArgs by navArgs<AddressProofFragmentArgs>()

    // The binding is cleared once the view lifecycle of the fragment ends
    private val binding by viewBinding<FragmentAddressProofBinding>()

    override val listener: EvvaVoListener? by lazyEvvaVoListener()

    override fun canNavigateBack() = super<EvvaVoHost>.canNavigateBack()

    private val countryViewModel: CountrySelectionViewModel by viewModels()
    private val addressViewModel: AddressViewModel by viewModels()

    override fun onStart() {
        super.onStart()

        // Observing before calling loadIfNeeded lets render receive the state that the load
        // produces; the subscription is attached to lifecycleObserver through addTo.
        addressViewModel.observeState(::render).addTo(lifecycleObserver)

        addressViewModel.loadIfNeeded()
    }

    private fun setupContinueButton() {
        // The click lambda captures this local binding instead of reading the delegate at click
        // time.
        val binding = binding
        binding.continueButton.setOnClickListener {
            it.hideKeyboard()

            addressViewModel.saveAddress(binding.addressFormView.getAddress())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        renderStep(navArgs.step)

        setupAddressForm()

        setupContinueButton()

        // Only the first callback argument, the chosen country, is used; it is written into the
        // form.
        initCountrySelectionBottomSheet(binding.countrySelectionBottomSheet, countryViewModel) { country, _ ->
            binding.addressFormView.setCountry(country)
        }
    }

    private fun setupAddressForm() {
        val binding = binding
        binding.addressFormView.setListeners(
            {
                // The form reports a Boolean, and the continue button is enabled only while it is
                // true.
                binding.continueButton.isEnabled = it
            },
            countryViewModel::showSelectionSheet,
        )
    }

    private fun render(state: AddressViewState) {
        with(state) {
            setHostFlag(inProgress)

            binding.addressFormView.isEnabled = !inProgress

            address?.handleIfNotConsumed {
                // The loaded address is set together with the state's current country.
                binding.addressFormView.setAddress(it, state.currentCountry)
            }
            saveSuccess?.handleIfNotConsumed {
                // The message shown depends on the step type passed in the navigation arguments.
                showMessage(navArgs.step.type)
            }
            error?.handleIfNotConsumed {
                handleError(it)
            }
        }
    }
}
