/*
 * Base for passport screens that wires a combined form-and-scanner view to view models: photos,
 * camera errors and country picks flow from the view into the view models, and the entered
 * passport is submitted with the current photos. Subclasses supply the views and the form key.
 * bindView and observeCountrySelection are protected and not called here, so subclasses must
 * invoke them. onStart subscribes render to form state and initialises the form for formKey.
 */
package io.brarorix.pie.proofs.ui.passport

import androidx.camera.core.ImageCaptureException
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import app.ui.base.LayoutFragment
import app.passport.form.PassportFormViewState
import app.ui.base.BaseFragment
import country.selection.CountrySelectionViewModel
import country.selection.initCountrySelectionBottomSheet
import app.passport.form.PassportFormViewModel
import io.brarorix.pie.common.domain.model.user.Passport
import io.brarorix.pie.proofs.ui.passport.custom.PassportFormAndScannerView
import org.koin.android.ext.android.get
import org.koin.core.parameter.parametersOf
import photo.PhotoViewModel
import resources.StringIds
import app.ui.support.CameraPermissionHandler
import app.ui.support.PhotoPicker
import app.lifecycle.addTo

abstract class BasePassportFragment(contentLayoutId: Int) : LayoutFragment(contentLayoutId) {

  protected abstract val formView: PassportFormAndScannerView
  protected abstract val composeView: ComposeView
  protected abstract val formKey: String

  /**
   * Resolved from Koin with this fragment as the parameter when the fragment is constructed.
   */
  private val service: PhotoPicker = get { parametersOf(this) }
  protected val passportViewModel: PhotoViewModel by viewModels()
  private val formViewModel: PassportFormViewModel by viewModels()
  private val scannerViewModel:  CountrySelectionViewModel by viewModels()
  private val analytics2: CameraPermissionHandler = get { parametersOf(this) }

  protected abstract fun render(state: PassportFormViewState)
  private fun onContinueClicked(passport: Passport) {
    // photos.value is null until the LiveData holds a value, so the submission falls back to an
    // empty list.
    formViewModel.submitPassport(formKey,  passport, passportViewModel.photos.value ?: emptyList())
  }

  protected fun observeCountrySelection() {
    // enumValueOf throws if the tag is not a CountryField name; the tags are produced from .name
    // in bindView, so they round-trip.
    initCountrySelectionBottomSheet(composeView, scannerViewModel) { country, data ->
      // The selection tag names the country field that requested the sheet.
      when (enumValueOf<CountryField>(data)) {
        CountryField.COUNTRY_OF_NATIONALITY -> formView.setCountryOfNationality(country)
        CountryField.COUNTRY_OF_AUTHORITY -> formView.setCountryOfAuthority(country)
      }
    }
  }

  protected fun bindView() {
    formView.bind(
      fragmentManager = childFragmentManager,
      imageSelectionHandler = service,
      onPhotoSelected = passportViewModel::addPhoto,
      onPhotoClicked = this::onPhotoPreviewClicked,
      onAuthorityInputClick = {
        scannerViewModel.showSelectionSheet(CountryField.COUNTRY_OF_AUTHORITY.name)
      },
      onNationalityInputClick = {
        scannerViewModel.showSelectionSheet(CountryField.COUNTRY_OF_NATIONALITY.name)
      },
      onContinueClicked = ::onContinueClicked,
      onPhotoTakingError = { error: ImageCaptureException ->
        handleError(error)
      },
      cameraPermissionHandler = analytics2,
      lifecycleOwner = viewLifecycleOwner,
      onCameraBindingError = { error: Throwable ->
        handleError(error, getString(StringIds.errorMessage))
      },

      )
    // Bound to viewLifecycleOwner, so photo updates stop reaching formView once the view is
    // destroyed.
    passportViewModel.photos.observe(viewLifecycleOwner) { formView.updatePhotos(it) }
  }

  override fun onStart() {
    super.onStart()
    // The subscription is added to lifecycleObserver with addTo, and render receives each form
    // state.
    formViewModel.observeState(::render)
      .addTo(lifecycleObserver)
    formViewModel.initPassportWrapper(proofId = formKey, passport = null)
  }

  /**
   * The constant names double as selection-sheet tags, so renaming one changes both the tag sent
   * and the tag parsed.
   */
  private enum class CountryField {
    COUNTRY_OF_NATIONALITY,
    COUNTRY_OF_AUTHORITY;
  }

}
