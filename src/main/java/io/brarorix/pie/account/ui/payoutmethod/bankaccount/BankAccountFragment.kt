/*
 * Shows a bank-account payout form and passes what the user enters to BankAccountViewModel. On
 * start it subscribes render to the view model's state and saves the currency from the navigation
 * arguments. The form's requirement refresh and the save button both call back into the view model
 * with that same currency. render then sets the host's progress flag, fills the form's options and
 * errors, enables or hides the save button, and navigates back after an error or a successful
 * save.
 */
package io.brarorix.pie.account.ui.payoutmethod.bankaccount

import app.refund.analytics.RefundMethodScreenTracker
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.ui.base.BaseToolbarFragment
import app.ui.base.LayoutFragment
import app.bankaccount.BankAccountFragmentArgs
import app.bankaccount.BankAccountViewModel
import app.bankaccount.BankAccountViewState
import app.ui2.hideKeyboard
import app.ui2.popBackStackSafely
import io.brarorix.pie.account.databinding.FragmentBankAccountBinding
import io.brarorix.pie.core.ui.toolbar.PieToolbar
import app.lifecycle.addTo
import org.koin.android.ext.android.get
import res.AddressStrings
import res.Layouts
import viewbinding.viewBinding

class BankAccountFragment :
    LayoutFragment(Layouts.fragmentBankAccount) {

    private val binding: FragmentBankAccountBinding by viewBinding()
    /**
     * The toolbar host is the grandparent fragment; if the nesting differs, the safe cast gives
     * null and toolbar setup is skipped.
     */
    private val hostFragment by lazy { parentFragment?.parentFragment as? BaseToolbarFragment }


    private val viewModel: BankAccountViewModel by viewModels()
    private val args: BankAccountFragmentArgs by navArgs()

    override fun onStart() {
        super.onStart()
        get<RefundMethodScreenTracker>().trackBankAccountScreen(BankAccountFragment::class.java)
        // Subscribing in onStart, after onViewCreated has run, ensures render only runs once the
        // binding's views exist.
        viewModel.observeState(::render).addTo(lifecycleObserver)
        viewModel.saveCurrencyIfNoOptions(args.currency)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureToolbar()
        bindPayoutForm()
        bindFocusAndSave()
    }

    private fun configureToolbar() {
        hostFragment?.getToolbar()?.apply {
            title = getString(AddressStrings.bank_account_title)
            setLeftAction(PieToolbar.ToolbarAction.BackIcon(::onBackPressed))
            setRightAction(PieToolbar.ToolbarAction.NoAction)
        }
    }

    private fun bindPayoutForm() {
        with(binding) {
            // Refreshing requirements saves the currency again with the form's value, validation
            // toggles the save button, and scroll requests move the scroll view vertically.
            payoutMethodForm.initialize(viewModel.events,
                onRefreshRequirements = { viewModel.saveCurrency(args.currency, it) },
                onFormValidated = { state -> saveButton.isEnabled = state },
                onScrollToPosition = { position -> scrollView.smoothScrollTo(0, position.toInt()) }
            )
        }
    }

    private fun bindFocusAndSave() {
        with(binding) {
            dummyFocusableView.setOnFocusChangeListener { view, hasFocus ->
                if (hasFocus) view.hideKeyboard()
            }

            saveButton.setOnClickListener { view ->
                view.hideKeyboard()

                val form = payoutMethodForm.getGarriniaRequestDetails()

                viewModel.refreshCurrency(args.currency, form)
            }
        }
    }

    private fun render(state: BankAccountViewState) {
        setHostFlag(state.refreshInProgress || state.saveInProgress)

        binding.saveButton.isVisible = state.payoutOptions != null

        if (state.payoutOptions != null) {
            // Options are not pushed into the form while the fragment is being removed.
            if (isRemoving) return
            binding.payoutMethodForm.setPayoutOptions(
                payoutOptions = state.payoutOptions,
                formErrors = state.formErrors.orEmpty()
            )
        }

        state.error?.handleIfNotConsumed { throwable ->
            handleError(throwable) {
                // Going back happens only when no options were loaded, so there is no form to
                // keep; otherwise the form stays open for another try.
                if (state.payoutOptions == null) navController.popBackStackSafely()
            }
        }

        state.garriniaError?.handleIfNotConsumed { details ->
            handleError(customMessage = details) {
                if (state.payoutOptions == null) navController.popBackStackSafely()
            }
        }

        state.saveSuccess?.handleIfNotConsumed {
            navController.popBackStackSafely()
        }

        // This overrides what onFormValidated set. For example, a valid form with saveInProgress
        // true still leaves the button disabled.
        binding.saveButton.isEnabled = !(
            state.dataInProgress || state.refreshInProgress || state.saveInProgress ||
                !binding.payoutMethodForm.isFormValid()
            )
    }
}
