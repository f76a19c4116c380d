/*
 * Collects the details of an identity document (given names, surname, document number, birth date
 * and citizenship country) plus attached photos, and enables a continue button only when the input
 * is complete. The init block chains keyboard focus between the text inputs and makes selected
 * fields re-check the button whenever their text changes. The host must call setupCallbacks to
 * wire photo picking, the date picker, country selection and continue. That call also reveals the
 * photo preview, which from then on makes photos mandatory. The chosen Country object is kept
 * apart from the selector text and returned with the field values by getDocument.
 */
package app.ui.document

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.util.TypedValue
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import app.document.DocumentAttributes
import app.model2.Country
import app.model2.PhotoSource
import io.brarorix.pie.R
import app.ui.support.PhotoPicker
import androidx.core.content.ContextCompat.getColor
import app.ui2.hideKeyboard
import app.ui2.layoutInflater
import app.validation.NotBlankValidator
import io.brarorix.pie.core.ui.form.FormValidatable
import io.brarorix.pie.proofs.databinding.ViewDocumentFormBinding
import io.brarorix.pie.proofs.ui.custom.PhotosPreviewView
import org.koin.core.component.KoinComponent

class DocumentFormView(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), KoinComponent {

    /**
     * Passing this as the parent attaches the inflated views directly to this layout.
     */
    private val binding = ViewDocumentFormBinding.inflate(layoutInflater, this)

    /**
     * Only these four fields gate the continue button, so the surname input never affects whether
     * it is enabled.
     */
    private val validatableFields: List<FormValidatable> by lazy { listOf(
        binding.givenNamesInput,
        binding.numberInput,
        binding.birthInput,
        binding.countrySelector,
    ) }

    /**
     * The selector only displays a name, so the full Country object is kept here and returned by
     * getDocument.
     */
    private var selectedCountry: Country? = null

    init {
        binding.givenNamesInput.apply {
            setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS)
            // post delays the focus request until the current editor-action callback has returned.
            onNextClickedListener = {
                post { binding.surnameInput.requestFocusFromTouch() }
            }
        }

        binding.surnameInput.apply {
            setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS)
            onNextClickedListener = {
                post { binding.numberInput.requestFocusFromTouch() }
            }
        }

        binding.numberInput.apply {
            val textColor = getColor(context, R.color.form_text)
            val textSize = context.resources.getDimension(R.dimen.form_text_size)
            setTextColor(textColor)
            setTextSizeSp(TypedValue.COMPLEX_UNIT_PX, textSize)
            setPasswordInput()
            // Next and Done both end the chain here by hiding the keyboard instead of moving
            // focus.
            onNextClickedListener = {
                binding.numberInput.hideKeyboard()
            }

            onDoneClickedListener = {
                binding.numberInput.hideKeyboard()
            }
        }

        // The birth input has no text listener and is re-checked from the date-picker callback
        // instead; surname edits trigger no check.
        listOf(
            binding.givenNamesInput,
            binding.numberInput,
            binding.countrySelector,
        ).forEach { field ->
            field.onTextChangedListener = {
                updateContinueButton()
            }
        }

        // The rules are assigned once here and applied on every validate() call in
        // updateContinueButton.
        validatableFields.forEach { validatable ->
            validatable.validationRules = listOf(NotBlankValidator())
        }
    }

    /**
     * For example, if all four fields pass but the preview is visible with no photos,
     * hasDocumentAttachment is false and the button stays disabled.
     */
    private fun updateContinueButton() {
        // `and` (not `&&`) so that every field gets validated
        val isValid = validatableFields.fold(true) { acc, field ->
            acc and field.validate()
        }
        // A hidden preview does not require photos; once visible, at least one photo must be
        // present.
        val hasDocumentAttachment = binding.photosPreview.run { isGone || hasPhotos() }
        binding.continueButton.isEnabled = isValid && hasDocumentAttachment
    }

    /**
     * Installs the host's listeners; the continue button does nothing until this has been called.
     */
    fun setupCallbacks(
        fragmentManager: FragmentManager,
        imageSelectionHandler: PhotoPicker,
        onPhotoSelected: (PhotoSource) -> Unit,
        onPhotoClicked: (position: Int, photos: List<PhotoSource>) -> Unit,
        onCountryInputClick: () -> Unit,
        onContinueClicked: () -> Unit,
    ) {
        binding.photosPreview.apply {
            setOnPhotoClickListener(onPhotoClicked)
            configureUpload(
                imageSelectionHandler,
                PhotosPreviewView.UploadUiMode.BUTTON,
                onPhotoSelected
            )
        }

        binding.birthInput.showDatePicker(fragmentManager) { date ->
            binding.birthInput.setDate(date)
            // The birth input has no text listener, so the button is re-checked here after the
            // date is stored.
            updateContinueButton()
        }

        binding.countrySelector.onViewSelectedListener = onCountryInputClick

        binding.continueButton.setOnClickListener {
            onContinueClicked()
        }

        // From now on hasDocumentAttachment needs photos, starting with the next
        // updateContinueButton call.
        binding.photosPreview.isVisible = true
    }

    fun setPhotos(photos: List<PhotoSource>) {
        binding.photosPreview.setPhotos(photos)
        // Adding or removing photos can change whether the button may be enabled.
        updateContinueButton()
    }

    /**
     * Reads the current field contents on each call; fullName is always null from this form.
     */
    fun getDocument(): DocumentAttributes {
        return DocumentAttributes(
            givenName = binding.givenNamesInput.text,
            surname = binding.surnameInput.text,
            fullName = null,
            documentNumber = binding.numberInput.text,
            dateOfBirth = binding.birthInput.getDate(),
            countryOfCitizenship = selectedCountry,
        )
    }

    fun setCountry(country: Country?) {
        selectedCountry = country
        binding.countrySelector.setText(country?.name)
    }

    /**
     * A null document clears every field and the stored country; this method itself does not call
     * updateContinueButton.
     */
    fun setDocument(document: DocumentAttributes?) {
        selectedCountry = document?.countryOfCitizenship

        binding.givenNamesInput.setTextSilently(document?.givenName)
        binding.surnameInput.setTextSilently(document?.surname)
        binding.numberInput.setTextSilently(document?.documentNumber)
        binding.birthInput.setDate(document?.dateOfBirth)
        binding.countrySelector.setText(document?.countryOfCitizenship?.name)
    }

    /**
     * The continue button is left out, so its state stays under the control of
     * updateContinueButton.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        listOf(
            binding.givenNamesInput,
            binding.surnameInput,
            binding.numberInput,
            binding.birthInput,
            binding.countrySelector,
            binding.photosPreview,
        ).forEach { it.isEnabled = enabled }
    }
}
