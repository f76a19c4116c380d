/*
 * Shows the passport proof step: it hosts the passport form and scanner view and a country
 * selection sheet, and draws each PassportFormViewState it receives. Each optional event in the
 * state is handled only once. A repeated render therefore does not refill the form, reset the
 * photos, show the message again or handle the same error twice.
 */
package io.brarorix.pie.proofs.ui.passport

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import app.evvavo.EvvaVoListener
import passport.PassportProofFragmentArgs
import app.passport.form.PassportFormViewState
import app.evvavo.EvvaVoHost
import app.evvavo.lazyEvvaVoListener
import app.ui.BindingMode
import viewbinding.viewBinding
import io.brarorix.pie.common.domain.model.user.Passport
import io.brarorix.pie.proofs.R
import io.brarorix.pie.proofs.databinding.FragmentPassportProofBinding

class PassportProofFragment : BasePassportFragment(R.layout.fragment_passport_proof), EvvaVoHost {
    override val composeView get() = binding.countrySelectionBottomSheet

    override val formView get() = binding.passportFormAndScannerView

    override val formKey get() = viewModel.proofId

    override fun render(viewState: PassportFormViewState) {
        binding.passportFormAndScannerView.isEnabled = !viewState.inProgress

        viewState.passport?.handleIfNotConsumed { passport: Passport ->
            binding.passportFormAndScannerView.setPassport(passport)
        }

        viewState.alreadySubmittedPhotos?.handleIfNotConsumed {
            passportViewModel.setPhotos(it.photos)
        }

        // A save result refreshes the photos from the saved data before the message for the
        // current step type is shown.
        viewState.saveSuccess?.handleIfNotConsumed {
            passportViewModel.setPhotos(it.photos)
            showMessage(viewModel.step.type)
        }

        viewState.error?.handleIfNotConsumed { error: Throwable ->
            handleError(error)
        }
    }

    override val listener: EvvaVoListener? get() = stepListener

    private val stepListener by lazyEvvaVoListener()

    /**
     * Uses the EvvaVoHost implementation of back navigation.
     */
    override fun canNavigateBack() = super<EvvaVoHost>.canNavigateBack()
    /**
     * Holds the navigation arguments, which supply proofId for the form key and the step drawn on
     * view creation.
     */
    private val viewModel by navArgs<PassportProofFragmentArgs>()
    private val binding by viewBinding<FragmentPassportProofBinding>(BindingMode.BIND)

    /**
     * The base setup runs first, then the step is drawn, before the view callbacks and the country
     * selection observer are hooked up.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        renderStep(viewModel.step)
        bindView()
        observeCountrySelection()
    }
}
