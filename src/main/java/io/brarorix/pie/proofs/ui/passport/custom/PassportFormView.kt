/*
 * Passport data entry view that keeps the chosen countries of authority and nationality and builds
 * a Passport from its inputs. Typing, picked dates and new photos rerun validation. Until
 * bindCallbacks runs, the results go to a listener that does nothing; after that they go to the
 * caller. setPassport fills the inputs, and getPassport reads them back.
 */
package io.brarorix.pie.proofs.ui.passport.custom

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import app.model2.Country
import app.model2.PhotoSource
import app.ui2.layoutInflater
import app.validation.NotBlankValidator
import io.brarorix.pie.common.domain.model.user.Passport
import io.brarorix.pie.core.ui.form.FormValidatable
import io.brarorix.pie.proofs.databinding.ViewPassportFormBinding
import org.koin.core.component.KoinComponent

class PassportFormView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs), KoinComponent {
    private val binding = ViewPassportFormBinding.inflate(layoutInflater, this)
    /**
     * Only these six fields get the not-blank rule and count toward validity; the surname input is
     * left out.
     */
    private val validatableFields: List<FormValidatable> by lazy {
        listOf(
            binding.numberInput,
            binding.givenNamesInput,
            binding.nationalitySelector,
            binding.authoritySelector,
            binding.birthInput,
            binding.expirationInput
        )
    }
    /**
     * Ignores results until bindCallbacks replaces it, so validation triggered earlier by
     * setPhotos or refreshValidation reaches no one.
     */
    private var formValidationListener = { isValid: Boolean -> }

    init {
        with(binding) {
            numberInput.setPasswordInput()
            givenNamesInput.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS)
            surnameInput.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS)

            // Only these four inputs revalidate while typing. The date inputs revalidate from the
            // picker callback in bindCallbacks, and the surname input has no listener.
            listOf(numberInput, givenNamesInput, nationalitySelector, authoritySelector).forEach {
                it.onTextChangedListener = { validateForm() }
            }

            validatableFields.forEach {
                it.validationRules = listOf(NotBlankValidator())
            }
        }
    }

    // Every field is validated, also after an invalid one has been found.
    private fun validateForm() {
        // Starts from true and ANDs in each field's result. For example, an empty number input
        // with the other five fields filled makes the listener receive false.
        formValidationListener(validatableFields.fold(true) { checked, validatable -> checked and validatable.validate() })
    }

    fun refreshValidation() {
        validateForm()
    }

    fun bindCallbacks(
        fragmentManager: FragmentManager,
        onPhotoClicked: (position: Int, photos: List<PhotoSource>) -> Unit,
        onAuthorityInputClick: () -> Unit,
        onNationalityInputClick: () -> Unit,
        onFormValidationComplete: (Boolean) -> Unit
    ) = with(binding) {
        photosPreview.setOnPhotoClickListener(onPhotoClicked)

        // Each picker callback captures its own dateInput, so a picked date is written back to the
        // input that opened the picker.
        listOf(birthInput, expirationInput).forEach { dateInput ->
            dateInput.showDatePicker(fragmentManager = fragmentManager) {
                dateInput.setDate(it)
                validateForm()
            }
        }

        // From here on, validation results reach the caller, and clicks on the two country
        // selectors are passed to the caller's handlers.
        formValidationListener = onFormValidationComplete
        binding.authoritySelector.onViewSelectedListener = onAuthorityInputClick
        binding.nationalitySelector.onViewSelectedListener = onNationalityInputClick
    }

    /**
     * Stores both countries first, so a later getPassport returns their ISO3 codes. A null
     * passport or country passes null to each matching input setter.
     */
    fun setPassport(passport: Passport?, countryOfAuthority: Country?, countryOfNationality: Country?) = with(binding) {
        this@PassportFormView.countryOfAuthority = countryOfAuthority
        this@PassportFormView.countryOfNationality = countryOfNationality

        numberInput.setTextSilently(passport?.number)
        givenNamesInput.setTextSilently(passport?.givenNames)
        surnameInput.setTextSilently(passport?.surname)
        nationalitySelector.setText(countryOfNationality?.name)
        authoritySelector.setText(countryOfAuthority?.name)
        birthInput.setDate(passport?.dateOfBirth)
        expirationInput.setDate(passport?.dateOfExpiration)
    }

    fun setPhotos(photos: List<PhotoSource>) {
        binding.photosPreview.setPhotos(photos)
        binding.photosPreview.isVisible = photos.isNotEmpty()
        validateForm()
    }

    /**
     * Each country gives its iso3Code, or null when none is set, and the last argument is always
     * null.
     */
    fun getPassport() = Passport(
        binding.numberInput.text,
        binding.givenNamesInput.text,
        binding.surnameInput.text,
        countryOfNationality?.iso3Code,
        countryOfAuthority?.iso3Code,
        binding.birthInput.getDate(),
        binding.expirationInput.getDate(),
        null
    )

    /**
     * Set by setPassport and by the setter below, which also shows the country's name in the
     * selector.
     */
    private var countryOfAuthority: Country? = null
    fun setCountryOfAuthority(country: Country?) {
        countryOfAuthority = country
        binding.authoritySelector.setText(country?.name)
    }

    private var countryOfNationality: Country? = null
    fun setCountryOfNationality(country: Country?) {
        countryOfNationality = country
        binding.nationalitySelector.setText(country?.name)
    }

    /**
     * Passes the flag to every input and the photo preview, so one call, such as the fragment's
     * progress render, locks the whole form.
     */
    override fun setEnabled(isEnabled: Boolean) {
        super.setEnabled(isEnabled)
        listOf(
            binding.numberInput,
            binding.givenNamesInput,
            binding.surnameInput,
            binding.nationalitySelector,
            binding.authoritySelector,
            binding.birthInput,
            binding.expirationInput,
            binding.photosPreview
        ).forEach { view ->
            view.isEnabled = isEnabled
        }
    }
}
