/*
 * Lets the user choose a document type, fill in the matching form (passport, non-passport or QR
 * code scan) and pass the result to DocumentTypeViewModel. onViewCreated draws the step and wires
 * the country bottom sheet, and onStart subscribes render to the view model's state. render
 * rebuilds the form views in documentContainer when the state asks for it, fills them from the
 * state's document wrapper and redraws the type buttons. Photos pass through the shared
 * PhotoViewModel, and country picks return as tag strings that map to CountryField.
 * onContinueClicked packs the current form into a DocumentWrapper and hands it to
 * onDocumentLoaded.
 */
package io.brarorix.pie.proofs.ui.document_type

import android.os.Bundle
import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.children
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.dialog.GenericAnimatedDialog
import app.lifecycle.addTo
import app.options.DocumentTypeOption
import app.evvavo.EvvaVoHost
import app.evvavo.EvvaVoListener
import app.evvavo.lazyEvvaVoListener
import app.ui.BindingMode
import app.ui.base.LayoutFragment
import app.ui.document.DocumentFormView
import app.ui.document.SeltaZoView
import app.ui.support.CameraPermissionHandler
import app.ui.support.PhotoPicker
import viewbinding.viewBinding
import app.ui2.dpToPx
import app.viewstate.ViewStateUnitEvent
import country.selection.CountrySelectionViewModel
import country.selection.initCountrySelectionBottomSheet
import documents.DocumentTypeFragmentArgs
import documents.DocumentTypeViewModel
import documents.DocumentTypeViewState
import io.brarorix.pie.common.domain.model.step.Step
import io.brarorix.pie.core.ui.SelectableItemsView
import io.brarorix.pie.proofs.R
import io.brarorix.pie.proofs.databinding.FragmentDocumentTypeBinding
import io.brarorix.pie.proofs.ui.passport.custom.PassportFormAndScannerView
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.parametersOf
import passport.wrapper.DocumentWrapper.NonPassportWrapper
import passport.wrapper.DocumentWrapper.PassportFromQrCodeWrapper
import passport.wrapper.DocumentWrapper.PassportWrapper
import photo.PhotoViewModel
import proof.section.Section
import proofs.localizedKeyName

class DocumentTypeFragment : LayoutFragment(R.layout.fragment_document_type), EvvaVoHost {

    private val binding: FragmentDocumentTypeBinding by viewBinding(BindingMode.BIND)
    private val scope = lazyEvvaVoListener()
    private val args by navArgs<DocumentTypeFragmentArgs>()
    private val photoViewModel by viewModels<PhotoViewModel>()
    private val documentViewModel by viewModels<DocumentTypeViewModel>()
    private val countryViewModel by viewModels<CountrySelectionViewModel>()
    /**
     * Both helpers are resolved from Koin when the fragment is constructed, not lazily, and
     * receive the fragment itself as their parameter.
     */
    private val imageCapture = getKoin().get<PhotoPicker>(parameters = { parametersOf(this) })
    private val captureSession = getKoin().get<CameraPermissionHandler>(parameters = { parametersOf(this) })
    /**
     * Stays null until the first onViewCreated, so an onStart before that never cancels anything.
     */
    private var shouldCancel: ViewStateUnitEvent? = null
    private var documentView: DocumentFormView? = null
    private var passportView: PassportFormAndScannerView? = null
    private var qrCodeView: SeltaZoView? = null

    override val listener: EvvaVoListener?
        get() = scope.value

    override fun onStart() {
        super.onStart()
        // The subscription is tied to lifecycleObserver, so render only receives state while that
        // observer keeps it alive.
        documentViewModel.observeState(::render).addTo(lifecycleObserver)
        // onViewCreated puts a fresh event here each time the view is created, so cancelProof is
        // gated by that event: it runs when the event has not yet been consumed.
        shouldCancel?.handleIfNotConsumed {
            documentViewModel.cancelProof(args.proofId)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        renderStep(args.step)
        // Tags from showSelectionSheet go through CountryField.valueOf, so every tag string must
        // exactly match an enum constant name, or valueOf throws IllegalArgumentException.
        initCountrySelectionBottomSheet(
            container = binding.countrySelectionBottomSheet,
            viewModel = countryViewModel,
            onCountrySelected = { country, tag ->
                when (CountryField.valueOf(tag)) {
                    CountryField.COUNTRY_OF_NATIONALITY -> passportView?.setCountryOfNationality(country)
                    CountryField.COUNTRY_OF_AUTHORITY -> passportView?.setCountryOfAuthority(country)
                    CountryField.DOCUMENT_COUNTRY -> documentView?.setCountry(country)
                }
            }
        )
        shouldCancel = ViewStateUnitEvent()
    }

    /**
     * The return value is whatever the error handler yields, or null when state.error is null.
     */
    private fun render(state: DocumentTypeViewState): Unit? {
        setHostFlag(state.inProgress)

        state.shouldRefreshFormViews?.handleIfNotConsumed {
            // Registering the transition before the views are swapped lets the removal and
            // addition below be animated together.
            TransitionManager.beginDelayedTransition(binding.documentContainer)
            // A null selected type or any other origin, such as GROUPING_TAG, leaves the current
            // form views in place.
            when (state.selectedType?.getOrigin()) {
                DocumentTypeOption.Origin.PASSPORT -> {
                    clearDocumentViews()
                    addPassportView()
                    passportView?.apply {
                        // The safe cast gives null for a wrapper of another kind, so the form then
                        // gets a null passport and an empty photo list.
                        val documentWrapper = state.documentWrapper as? PassportWrapper
                        setPassport(documentWrapper?.passport)
                        // Resetting the photos makes the PhotoViewModel observer push them into
                        // the newly created view.
                        photoViewModel.setPhotos(documentWrapper?.photos ?: emptyList())
                    }
                }

                DocumentTypeOption.Origin.NON_PASSPORT -> {
                    clearDocumentViews()
                    addDocumentView()
                    documentView?.apply {
                        val documentWrapper = state.documentWrapper as? NonPassportWrapper
                        setDocument(documentWrapper?.document)
                        photoViewModel.setPhotos(documentWrapper?.photos ?: emptyList())
                    }
                }

                DocumentTypeOption.Origin.QR_CODE -> {
                    clearDocumentViews()
                    addQrCodeView()
                    val documentWrapper = state.documentWrapper
                    // The QR form is filled only when the wrapper is a PassportFromQrCodeWrapper
                    // with a non-null document, and unlike the other branches it does not reset
                    // the photos.
                    if (documentWrapper is PassportFromQrCodeWrapper) {
                        documentWrapper.document?.let { document ->
                            qrCodeView?.setDocumentAttributes(document)
                        }
                    }
                }

                else -> Unit
            }
        }

        state.documentTypeOptions?.let(::renderTypeSelection)

        state.updated?.handleIfNotConsumed {
            showMessage(args.step.type)
        }

        return state.error?.handleIfNotConsumed { handleError(it) }
    }

    private fun renderTypeSelection(options: List<DocumentTypeOption>) {
        with(binding) {
            // All buttons are removed and rebuilt from the options list on every call.
            typeSelection.removeAllButtons()
            // A grouping-tag button does not pick a type: it clears the selection and reloads the
            // proof.
            val onGroupingTag: (String) -> Unit = {
                typeSelection.clearSelection()
                documentViewModel.loadProof(args.proofId)
            }

            // The key is looked up in the view model's current options rather than in the list
            // passed in, so a key missing from the state is ignored.
            val onTypeSelected: (String) -> Unit = { key ->
                val option = documentViewModel.state.documentTypeOptions?.firstOrNull { it.getValue() == key }
                if (option != null) {
                    documentViewModel.onDocumentTypeChanged(option, args.proofId)
                }
            }

            val buttonSpecs = options.map { option ->
                val isSelected = option.getValue() == documentViewModel.state.selectedType?.getValue()
                val label = option.localizedKeyName(requireContext())
                val onClick = if (option.getOrigin() == DocumentTypeOption.Origin.GROUPING_TAG) onGroupingTag else onTypeSelected
                SelectableItemsView.ButtonSpec(option.getValue(), label, isSelected, onClick)
            }

            typeSelection.setButtons(buttonSpecs)
        }
    }

    /**
     * The layout params give a height of 0 so that the ConstraintSet below decides the height:
     * 540dp, with an 8dp top margin, pinned to the container's top and bottom.
     */
    private fun addPassportView() {
        passportView = PassportFormAndScannerView(context = requireContext()).apply {
            layoutParams = ConstraintLayout.LayoutParams(MATCH_PARENT, 0)
            // Fixed id so the constraint set below can target this view
            id = 1498824962
        }
        binding.documentContainer.addView(passportView)
        ConstraintSet().apply {
            // The view is added before the clone so that the copied constraints include it;
            // otherwise the constraints set on its id would not apply.
            clone(binding.documentContainer)
            constrainHeight(1498824962, requireContext().dpToPx(540))
            connect(1498824962, ConstraintSet.TOP, binding.documentContainer.id, ConstraintSet.TOP, requireContext().dpToPx(8))
            connect(1498824962, ConstraintSet.BOTTOM, binding.documentContainer.id, ConstraintSet.BOTTOM)
            applyTo(binding.documentContainer)
        }
        observePassportView()
    }

    private fun addDocumentView() {
        documentView = DocumentFormView(context = requireContext()).apply {
            layoutParams = ConstraintLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        }
        observeDocumentView()
        binding.documentContainer.addView(documentView)
    }

    private fun addQrCodeView() {
        qrCodeView = SeltaZoView(requireContext()).apply {
            layoutParams = ConstraintLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        }
        observeQrCodeView()
        binding.documentContainer.addView(qrCodeView)
    }

    /**
     * Explicitly picks the EvvaVoHost implementation.
     */
    override fun canNavigateBack() = super<EvvaVoHost>.canNavigateBack()

    /**
     * Each new document view adds another photos observer on the view lifecycle. The isNonPassport
     * check keeps observers from other form types from pushing photos into a view of the wrong
     * kind.
     */
    private fun observeDocumentView() {
        documentView?.setupCallbacks(
            fragmentManager = childFragmentManager,
            imageSelectionHandler = imageCapture,
            onPhotoSelected = { image -> photoViewModel.addPhoto(image) },
            onPhotoClicked = this::onPhotoPreviewClicked,
            onCountryInputClick = { countryViewModel.showSelectionSheet("DOCUMENT_COUNTRY") },
            onContinueClicked = ::onContinueClicked,
        )

        // The view is reached through the documentView field, so after clearDocumentViews nulls it
        // this observer does nothing.
        photoViewModel.photos.observe(viewLifecycleOwner) { photos ->
            if (documentViewModel.isNonPassport) {
                documentView?.setPhotos(photos)
            }
        }
    }

    /**
     * Camera errors from binding are shown with the camera_error text, while photo-taking errors
     * use the default handleError message.
     */
    private fun observePassportView() {
        passportView?.bind(
            fragmentManager = childFragmentManager,
            imageSelectionHandler = imageCapture,
            onPhotoSelected = { image -> photoViewModel.addPhoto(image) },
            onPhotoClicked = this::onPhotoPreviewClicked,
            onAuthorityInputClick = { countryViewModel.showSelectionSheet("COUNTRY_OF_AUTHORITY") },
            onNationalityInputClick = { countryViewModel.showSelectionSheet("COUNTRY_OF_NATIONALITY") },
            onContinueClicked = { onContinueClicked() },
            onPhotoTakingError = { handleError(it) },
            cameraPermissionHandler = captureSession,
            lifecycleOwner = viewLifecycleOwner,
            onCameraBindingError = { error -> handleError(error, getString(R.string.camera_error)) },
        )

        // The update only reaches the form while a passport type is active and passportView is
        // set.
        photoViewModel.photos.observe(viewLifecycleOwner) { photos ->
            if (documentViewModel.isPassport) {
                passportView?.updatePhotos(photos)
            }
        }
    }

    private fun observeQrCodeView() {
        // All arguments are positional, so their order must match setup's parameter order:
        // camera-binding error handler, QR result, generic error, failed-decode callback, continue
        // action, then 800.
        qrCodeView?.setup(imageCapture, captureSession, viewLifecycleOwner, { handleError(it, getString(R.string.camera_error)) },
            ::onQrCodeReceived, { handleError(it) }, ::onFailedToGetDataFromQrCode, ::onContinueClicked, 800)
    }

    private fun onContinueClicked() {
        // Nothing happens when no type is selected.
        val documentType = documentViewModel.state.selectedType ?: return
        val documentWrapper = when (documentType.getOrigin()) {
            DocumentTypeOption.Origin.PASSPORT -> PassportWrapper(
                passport = passportView?.getPassport(),
                photos = photoViewModel.photos.value ?: emptyList(),
            )

            DocumentTypeOption.Origin.NON_PASSPORT -> NonPassportWrapper(
                document = documentView?.getDocument(),
                photos = photoViewModel.photos.value ?: emptyList(),
            )

            // A QR code document is not read back from the view. The wrapper already in state is
            // reused, and any other wrapper kind becomes null.
            DocumentTypeOption.Origin.QR_CODE -> {
                when (val documentWrapper = documentViewModel.state.documentWrapper) {
                    is PassportFromQrCodeWrapper -> documentWrapper
                    else -> null
                }
            }

            else -> null
        }
        // For grouping tags and other origins the wrapper is null. Photos for the two form types
        // come from photos.value, which is empty when LiveData has no value yet.
        documentViewModel.onDocumentLoaded(args.proofId, args.orderId, documentType, documentWrapper)
    }

    private fun onFailedToGetDataFromQrCode() {
        val title = getString(R.string.qr_code_error_title)
        val message = getString(R.string.qr_code_error_message)
        showDialog(GenericAnimatedDialog.DialogType.GeneralError(title, message))
    }

    private fun onQrCodeReceived(qrCode: String) {
        // Scans that arrive while a request is in progress are dropped, so one QR code is not
        // submitted again and again. A null selected type also stops the submit.
        if (!documentViewModel.state.inProgress) {
            documentViewModel.submitQrCode(args.orderId, args.proofId, qrCode, documentViewModel.state.selectedType ?: return)
        }
    }

    private fun clearDocumentViews() {
        // The fields are nulled first so that callbacks still holding onto this fragment find no
        // view to update.
        documentView = null
        passportView = null
        qrCodeView = null
        binding.documentContainer.run {
            // Views that carry a scanner get removeScanner or stopScanner before they are detached
            // by removeAllViews.
            for (v in children) {
                if (v is PassportFormAndScannerView) {
                    v.removeScanner()
                } else if (v is SeltaZoView) {
                    v.stopScanner()
                }
            }
            removeAllViews()
        }
    }

    override fun renderStep(step: Step) {
        super.renderStep(step)
    }

    override fun showMessage(type: Section) {
        super.showMessage(type)
    }

    /**
     * The constant names double as the tag strings given to showSelectionSheet and are parsed back
     * in onViewCreated.
     */
    private enum class CountryField { DOCUMENT_COUNTRY, COUNTRY_OF_NATIONALITY, COUNTRY_OF_AUTHORITY }
}
