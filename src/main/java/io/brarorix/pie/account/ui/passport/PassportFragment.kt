/*
 * Shows a passport form whose form-and-scanner view, country bottom sheet and form key come from
 * this layout's binding and nav arguments, while the shared flow lives in BasePassportFragment.
 * Each render first applies the in-progress flag, then runs every one-shot event present in the
 * view state through handleIfNotConsumed. After setup in onViewCreated, the screen observes
 * country selection.
 */
package io.brarorix.pie.account.ui.passport

import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.navArgs
import app.passport.form.PassportFormViewState
import io.brarorix.pie.account.databinding.FragmentPassportBinding
import io.brarorix.pie.core.ui.toolbar.PieToolbar
import io.brarorix.pie.proofs.ui.passport.BasePassportFragment
import io.brarorix.pie.proofs.ui.passport.custom.PassportFormAndScannerView
import passport.PassportFragmentArgs
import res.AddressStrings
import res.LayoutIds
import viewbinding.viewBinding

class PassportFragment : BasePassportFragment(contentLayoutId = LayoutIds.fragmentPassport) {

    private val binding by viewBinding<FragmentPassportBinding>()

    private val args: PassportFragmentArgs by navArgs()

    override val formView: PassportFormAndScannerView get() {
        return binding.passportFormAndScannerView
    }

    override val composeView: ComposeView get() {
        return binding.countrySelectionBottomSheet
    }

    /**
     * The form is keyed by the proofId navigation argument, so each proof keeps its own form.
     */
    override val formKey: String get() {
        return args.proofId
    }

    override fun render(viewState: PassportFormViewState) {
        setHostFlag(viewState.inProgress)

        viewState.passport?.handleIfNotConsumed {
            binding.passportFormAndScannerView.setPassport(passport = it)
        }

        // Photos submitted earlier are prepended, so they stay ahead of the ones already held.
        viewState.alreadySubmittedPhotos?.handleIfNotConsumed { photoInfo ->
            passportViewModel.prependPhotos(photoInfo.photos)
        }

        // The saved photos replace the view model's list before leaving, so the previous screen
        // sees them.
        viewState.saveSuccess?.handleIfNotConsumed { saveSuccess ->
            passportViewModel.setPhotos(saveSuccess.photos)
            onBackPressed()
        }

        viewState.error?.handleIfNotConsumed {
           handleError(it)
        }
    }

    private fun setupToolbar() {
        binding.toolbar.apply {
            title = getString(AddressStrings.passportTitle)
            setLeftAction(action = PieToolbar.ToolbarAction.BackIcon { onBackPressed() })
            setRightAction(action = PieToolbar.ToolbarAction.NoAction)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        bindView()
        // The label is set after bindView, once the form view has been bound.
        binding.passportFormAndScannerView.setContinueButtonLabel(AddressStrings.continueButtonLabel)
        observeCountrySelection()
    }
}
