/*
 * Hosts a passport entry flow that switches one layout between three screens: a live passport
 * scanner, an editable passport form, and a camera step for passport photos. The nullable
 * scannerView doubles as the mode flag. It is non-null only while the scanner screen is shown, and
 * the toggle buttons, continue enablement and scanner reset all check it. bind must run first,
 * since it wires the form, continue button and camera callbacks, fills the lateinit camera handler
 * and lifecycle owner, and picks the starting screen. A scanned passport fills the form and sets
 * verificationMode, while a hand-edited one must pass through the camera step before continue is
 * reported.
 */
package io.brarorix.pie.proofs.ui.passport.custom

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.StringRes
import androidx.camera.core.ImageCaptureException
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import io.brarorix.pie.common.domain.model.user.Passport
import io.brarorix.pie.proofs.databinding.ViewPassportFormAndScannerBinding
import app.model2.Country
import app.model2.PhotoSource
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject
import resources.StringIds
import passport2.PassportScannerView
import staticdata.CountryProvider
import app.ui.support.CameraPermissionHandler
import app.ui.support.PhotoPicker
import app.ui.support.SpeechSupportChecker
import app.ui2.hideKeyboard
import app.ui2.layoutInflater

class PassportFormAndScannerView(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs), KoinComponent {

    /**
     * Inflating with this as parent attaches the binding's views directly into this LinearLayout.
     */
    private val binding = ViewPassportFormAndScannerBinding.inflate(layoutInflater, this)

    private val staticDataProvider: CountryProvider by inject()
    /**
     * Read once at construction; bind opens the scanner screen when the checker reports support,
     * otherwise the form screen.
     */
    private val verificationEnabled: Boolean = get<SpeechSupportChecker>().isSupported()

    /**
     * Set only by a successful scan and cleared by the show-form button; when true, continue skips
     * the photo step and the form shows the verification description.
     */
    private var verificationMode = false
    /**
     * Baseline that the continue handler compares against the form's current passport; only
     * setPassport and state restore change it, a scan does not.
     */
    private var passport: Passport? = null

    private lateinit var cameraPermissionHandler: CameraPermissionHandler

    /**
     * No-op until bind replaces it with the caller's camera binding error callback.
     */
    private var cameraErrorHandler = { _: Throwable -> }

    private var scannerView: PassportScannerView? = null

    private lateinit var lifecycleOwner: LifecycleOwner

    /**
     * No-op until bind installs the handler that fills the form from a scan.
     */
    private var passportSelectedHandler: ((Passport, PhotoSource.PhotoFile?) -> Unit) = { _, _ -> }

    init {
        orientation = VERTICAL
        bindButtons()
    }

    /**
     * Builds a fresh scanner on each entry to scanner mode; removeScanner destroys it again, so at
     * most one is attached at a time.
     */
    private fun createScanner() {
        val scanner = PassportScannerView(context)
        scanner.layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        scanner.onScanSuccess = { passport, photo ->
            passportSelectedHandler(passport, photo)
        }
        // A scanner failure leaves scanner mode for good, because resetScannerState also hides the
        // show-scanner button.
        scanner.onScannerError = {
            resetScannerState()
        }
        scannerView = scanner
        binding.formAndScannerContainer.addView(scanner)
    }

    private fun bindButtons() {
        binding.showScannerButton.setOnClickListener {
            // Guards against stacking a second scanner when the scanner is already open.
            if (scannerView == null) showScannerForm()
        }
        binding.showFormButton.setOnClickListener {
            if (scannerView != null) {
                // Choosing the form by hand drops verification, so edited data will again require
                // photos before continue.
                verificationMode = false
                showPassportForm()
            }
        }
    }

    private fun onFormValidationComplete(isValid: Boolean) {
        // Continue needs three things: no scanner open, a valid form, and either a hidden camera
        // step or at least one photo in it. For example, a valid form with the camera step visible
        // and no photos keeps it disabled.
        binding.continueButton.isEnabled = scannerView == null
                && isValid
                && (binding.cameraWithPhotosPreview.isGone || binding.cameraWithPhotosPreview.hasPhotos())
    }

    private fun resetScannerState() {
        if (scannerView != null) {
            showPassportForm()
            // Hidden after showPassportForm, which had just made it visible again.
            binding.showScannerButton.isGone = true
        }
    }

    private fun bindCamera() {
        binding.cameraWithPhotosPreview.startCamera(
            cameraPermissionHandler = cameraPermissionHandler,
            lifecycleOwner = lifecycleOwner,
            onCameraBindingError = { cameraErrorHandler(it) }
        )
    }

    private fun showCameraPreview() {
        // Reassigning layoutParams requests a new layout with height 0, which is also used in
        // scanner mode. It requires the view to already have layout params when bind runs.
        layoutParams.apply {
            height = 0
        }.let { layoutParams = it }
        binding.description.text = context.getString(StringIds.passportPhotosDescription)
        binding.showScannerButton.isGone = true
        binding.showFormButton.isGone = true
        binding.cameraWithPhotosPreview.isVisible = true
        bindCamera()
        removeScanner()
        binding.passportFormView.isGone = true
        hideKeyboard()
        // Re-running validation after the form is hidden recomputes continue enablement, which now
        // also depends on camera photos.
        binding.passportFormView.refreshValidation()
    }

    private fun showPassportForm() {
        layoutParams.apply {
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }.let { layoutParams = it }
        binding.description.text = context.getString(
            if (verificationMode) StringIds.passportVerificationDescription
            else StringIds.passportFormDescription
        )
        binding.showScannerButton.isVisible = true
        binding.showFormButton.isGone = true
        binding.passportFormView.isVisible = true
        removeScanner()
        binding.cameraWithPhotosPreview.isGone = true
        binding.passportFormView.refreshValidation()
    }

    private fun showScannerForm() {
        layoutParams.apply {
            height = 0
        }.let { layoutParams = it }
        binding.description.text = context.getString(StringIds.passportScannerDescription)
        binding.showScannerButton.isGone = true
        binding.showFormButton.isVisible = true
        createScanner()
        binding.passportFormView.isGone = true
        binding.cameraWithPhotosPreview.isGone = true
        hideKeyboard()
        binding.passportFormView.refreshValidation()
    }

    private inner class LifecycleObserver : DefaultLifecycleObserver {

        override fun onStart(owner: LifecycleOwner) {
            // Rebinds the camera on each start of the owner, but only while the photo step is
            // open.
            if (binding.cameraWithPhotosPreview.isVisible) bindCamera()
        }

        override fun onDestroy(owner: LifecycleOwner) {
            // Destroys and detaches any open scanner when the owner is destroyed.
            removeScanner()
        }
    }

    fun updatePhotos(photos: List<PhotoSource>) {
        // The camera preview receives only non-URL photos, while the form receives the full list.
        binding.cameraWithPhotosPreview.setPhotos(photos.filter { photo -> photo !is PhotoSource.PhotoUrl })
        binding.passportFormView.setPhotos(photos)
    }

    fun getPassport(): Passport = binding.passportFormView.getPassport()

    fun bind(
        fragmentManager: FragmentManager,
        imageSelectionHandler: PhotoPicker,
        onPhotoSelected: (PhotoSource) -> Unit,
        onPhotoClicked: ((Int, List<PhotoSource>) -> Unit),
        onAuthorityInputClick: (() -> Unit),
        onNationalityInputClick: (() -> Unit),
        onContinueClicked: ((Passport) -> Unit),
        onPhotoTakingError: ((ImageCaptureException) -> Unit),
        cameraPermissionHandler: CameraPermissionHandler,
        lifecycleOwner: LifecycleOwner,
        onCameraBindingError: (Throwable) -> Unit
    ) {
        binding.passportFormView.bindCallbacks(
            fragmentManager = fragmentManager,
            onPhotoClicked = onPhotoClicked,
            onAuthorityInputClick = { onAuthorityInputClick() },
            onNationalityInputClick = { onNationalityInputClick() },
            onFormValidationComplete = ::onFormValidationComplete
        )
        binding.continueButton.setOnClickListener {
            // Compares the form's passport with the last value given to setPassport, so any manual
            // edit or a scan makes this false.
            val unchanged = passport == getPassport()
            // Manually edited data must be backed by passport photos before continuing
            if (verificationMode || unchanged || binding.cameraWithPhotosPreview.isVisible) {
                onContinueClicked(getPassport())
            } else {
                // Edited, unverified data opens the photo step instead of finishing; the next
                // click finishes because the camera preview is then visible.
                showCameraPreview()
            }
        }
        this.cameraPermissionHandler = cameraPermissionHandler
        this.lifecycleOwner = lifecycleOwner
        this.cameraErrorHandler = onCameraBindingError
        binding.cameraWithPhotosPreview.configurePhotos(
            imageSelectionHandler = imageSelectionHandler,
            onPhotoTakenOrSelected = onPhotoSelected,
            onPhotoTakingError = onPhotoTakingError,
            onPhotoClicked = onPhotoClicked,
            isBackground = true
        )
        // Forwards any scanned photo file, fills the form with countries looked up by ISO3 code,
        // and enters verification mode. The form switch is posted so that showPassportForm, which
        // destroys and removes the scanner, runs after the scanner's own success callback has
        // returned.
        passportSelectedHandler = { passport, photoFile ->
            photoFile?.let(onPhotoSelected)
            binding.passportFormView.setPassport(
                passport,
                staticDataProvider.getCountries().run {
                    // Null when the passport has no authority code or no country matches it.
                    passport.authorityIso3?.let { iso3Code -> firstOrNull { it.iso3Code == iso3Code } }
                },
                staticDataProvider.getCountries().run {
                    passport.nationalityIso3?.let { iso3Code -> firstOrNull { it.iso3Code == iso3Code } }
                }
            )
            verificationMode = true
            post { showPassportForm() }
        }
        if (verificationEnabled) {
            showScannerForm()
        } else {
            showPassportForm()
        }
        lifecycleOwner.lifecycle.addObserver(LifecycleObserver())
    }

    override fun onSaveInstanceState(): Parcelable {
        val parcelable = super.onSaveInstanceState()
        // Saves the verification flag and the baseline passport next to the superclass state.
        return SavedState(parcelable, verificationMode, passport)
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        val savedState = state as? SavedState
        // When the incoming state is not a SavedState, it is handed to the superclass unchanged.
        val superState = savedState?.superSavedState ?: state
        super.onRestoreInstanceState(superState)
        // Keeps the current flag when no SavedState was restored.
        verificationMode = savedState?.verificationMode ?: verificationMode
        // Restoring a non-null passport also switches the layout to the form screen.
        setPassport(savedState?.passport)
    }

    fun setContinueButtonLabel(@StringRes label: Int) {
        binding.continueButton.setText(label)
    }

    fun setCountryOfAuthority(auth: Country?) {
        binding.passportFormView.setCountryOfAuthority(auth)
    }

    fun setCountryOfNationality(auth: Country?) {
        binding.passportFormView.setCountryOfNationality(auth)
    }

    fun setPassport(passport: Passport?) {
        this.passport = passport
        binding.passportFormView.setPassport(
            passport,
            staticDataProvider.getCountries().run {
                // Resolves the authority country by ISO3 code; the result is null for a null
                // passport, a missing code or no match.
                passport?.authorityIso3?.let { iso3Code ->
                    firstOrNull {
                        it.iso3Code == iso3Code
                    }
                }
            },
            staticDataProvider.getCountries().run {
                passport?.nationalityIso3?.let { iso3Code ->
                    firstOrNull {
                        it.iso3Code == iso3Code
                    }
                }
            }
        )
        // A null passport updates the baseline and form but keeps the current screen.
        if (passport != null) showPassportForm()
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        if (visibility == VISIBLE) {
            // Becoming visible resumes the scanner. Becoming hidden stops it, and an open photo
            // step falls back to the form.
            scannerView?.resume()
        } else {
            scannerView?.stop()
            // Hiding the view while the photo step is open falls back to the form, which also
            // removes the scanner.
            if (binding.cameraWithPhotosPreview.isVisible) showPassportForm()
        }
    }

    fun removeScanner() {
        scannerView?.let { scannerView ->
            scannerView.destroy()
            binding.formAndScannerContainer.removeView(scannerView)
        }
        // Clearing the reference takes the view out of scanner mode, which the button guards and
        // continue enablement read.
        scannerView = null
    }

    /**
     * Carries the superclass state, verificationMode and passport across recreation through a
     * Parcel.
     */
    private class SavedState : View.BaseSavedState {

        val superSavedState: Parcelable?
        val verificationMode: Boolean
        val passport: Passport?

        constructor(
            superSavedState: Parcelable?,
            verificationMode: Boolean,
            passport: Passport?
        ) : super(superSavedState) {
            this.superSavedState = superSavedState
            this.verificationMode = verificationMode
            this.passport = passport
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(superSavedState, flags)
            // The Boolean is stored as 1 or 0, and the creator treats only 1 as true.
            dest.writeInt(if (verificationMode) 1 else 0)
            dest.writeParcelable(passport, flags)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<SavedState> {
                // Read in the order writeToParcel writes them.
                override fun createFromParcel(source: Parcel): SavedState = SavedState(
                    source.readParcelable(SavedState::class.java.classLoader),
                    source.readInt() == 1,
                    source.readParcelable(Passport::class.java.classLoader)
                )

                override fun newArray(size: Int): Array<SavedState?> = arrayOfNulls(size)
            }
        }
    }
}
