/*
 * Shows an address form and keeps it in step with AddressViewModel. The view is bound to
 * FragmentAddressBinding once it exists, the form and buttons are wired in onViewCreated, and
 * state is observed from onStart on. Each state is passed through render. A country picked in the
 * bottom sheet is written into the form, and the save button sends the form's address to the view
 * model.
 */
package io.brarorix.pie.account.ui.address

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.viewModels
import address.AddressViewModel
import address.AddressViewState
import app.ui.base.LayoutFragment
import app.ui.BindingMode
import app.ui.ViewBindingCreator
import app.ui.ViewBindingFromView
import app.ui.ViewBindingInflater
import country.selection.CountrySelectionViewModel
import country.selection.initCountrySelectionBottomSheet
import io.brarorix.pie.account.databinding.FragmentAddressBinding
import io.brarorix.pie.core.ui.toolbar.PieToolbar
import app.lifecycle.ActionLifecycleObserver
import app.lifecycle.addTo
import resources.AddressLayout
import resources.AddressStrings
import app.viewbinding.ViewBindingProperty
import app.ui2.hideKeyboard

class AddressFragment : LayoutFragment(AddressLayout.fragment_address) {

    /**
     * The binding is made on first read and cleared after the view lifecycle observer fires, so it
     * must only be read while the fragment's view exists.
     */
    private val binding: FragmentAddressBinding by run<ViewBindingProperty<AddressFragment, FragmentAddressBinding>> {
        val handler = Handler(Looper.getMainLooper())
        val creator: ViewBindingCreator<AddressFragment, FragmentAddressBinding> = when (BindingMode.BIND) {
            // The binding wraps the view from requireView, so reading it before onViewCreated
            // throws.
            BindingMode.BIND -> ViewBindingFromView(FragmentAddressBinding::class) { it.requireView() }
            BindingMode.INFLATE -> ViewBindingInflater(FragmentAddressBinding::class) { it.layoutInflater }
        }
        ViewBindingProperty(creator) { property ->
            // The binding is released through the main looper when the view lifecycle observer fires
            viewLifecycleOwner.lifecycle.addObserver(
                ActionLifecycleObserver { handler.post { property.clearBinding() } }
            )
        }
    }

    private val viewModel: AddressViewModel by viewModels()
    private val countryViewModel: CountrySelectionViewModel by viewModels()

    override fun onStart() {
        super.onStart()
        (viewModel.observeState { render(it) }).addTo(lifecycleObserver)
        viewModel.loadIfNeeded()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        bindAddressForm()
        bindSaveButton()
        // The second callback argument is ignored, and only the chosen country goes into the form.
        initCountrySelectionBottomSheet(
            binding.countrySelectionBottomSheet,
            countryViewModel
        ) { country, _ -> binding.addressFormView.setCountry(country) }
    }

    private fun bindSaveButton() {
        with(binding) {
            saveButton.setOnClickListener { view ->
                view.hideKeyboard()
                viewModel.saveAddress(addressFormView.getAddress())
            }
        }
    }

    private fun bindAddressForm() {
        with(binding) {
            addressFormView.setListeners(
                onFormValidationComplete = { saveButton.isEnabled = it },
                onCountryInputClick = countryViewModel::showSelectionSheet
            )
        }
    }

    private fun setupToolbar() {
        binding.toolbar.apply {
            title = getString(AddressStrings.address_title)
            setLeftAction(PieToolbar.ToolbarAction.BackIcon(this@AddressFragment::onBackPressed))
            setRightAction(PieToolbar.ToolbarAction.NoAction)
        }
    }

    /**
     * The address, save result and error are one-shot values, so rendering the same state twice
     * does not refill the form or navigate back twice.
     */
    private fun render(s: AddressViewState) {
        setHostFlag(s.inProgress)
        binding.addressFormView.setEnabled(!s.inProgress)
        s.address?.handleIfNotConsumed { binding.addressFormView.setAddress(it, s.currentCountry) }
        s.saveSuccess?.handleIfNotConsumed { onBackPressed() }
        s.error?.handleIfNotConsumed { handleError(it) }
    }
}
