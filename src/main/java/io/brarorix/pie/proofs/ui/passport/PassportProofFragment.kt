package io.brarorix.pie.proofs.ui.passport

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import app.error.showError
import app.passport.form.PassportFormViewModel
import app.passport.form.PassportFormViewState
import app.evvavo.EvvaVoHost
import app.evvavo.lazyEvvaVoListener
import app.ui.BindingMode
import app.ui.viewBinding
import io.brarorix.pie.common.domain.model.user.Passport
import io.brarorix.pie.proofs.R
import io.brarorix.pie.proofs.databinding.FragmentPassportProofBinding

class PassportProofFragment : BasePassportFragment(R.layout.fragment_passport_proof), EvvaVoHost {
    override fun getComposeView() = binding.countrySelectionBottomSheet

    override fun getFormView() = binding.passportFormAndScannerView

    override fun getFormKey() = viewModel.formKey()

    override fun render(viewState: PassportFormViewState) {
        showProgress(viewState.inProgress)

        // Each event is consumed once, so rendering the same state again does not reapply it.
        viewState.passport?.handleIfNotConsumed { passport: Passport ->
            binding.passportFormAndScannerView.setPassport(passport)
        }

        // Submitted photos go to passportViewModel rather than straight into the form view.
        viewState.alreadySubmittedPhotos?.handleIfNotConsumed {
            passportViewModel.showSubmittedPhotos(it.photos)
        }

        // Photos are saved before navigation for the current step is shown.
        viewState.saveSuccess?.handleIfNotConsumed {
            passportViewModel.savePhotos(it.photos)
            showNavigation(viewModel.currentStep().type)
        }

        viewState.error?.handleIfNotConsumed { error: Throwable ->
            showError(error)
        }
    }

    override fun getListener() = listener

    private val listener by lazyEvvaVoListener()
    private val viewModel by navArgs<PassportFormViewModel>()
    private val binding by viewBinding<FragmentPassportProofBinding>(BindingMode.BIND)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showStep(viewModel.currentStep())
        bindView()
        observeCountrySelection()
    }
}
