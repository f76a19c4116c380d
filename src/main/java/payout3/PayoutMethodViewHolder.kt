/*
 * Renders one payout form field per RecyclerView row as a date picker, a value selector or free
 * text. Entered values are kept in a shared FormFieldCache rather than in the views. Each bindItem
 * first blanks the listeners, then restores the cached value and the wrapper's error, and only
 * then attaches listeners that write user changes back to the cache. Text and selector rows mark
 * the field checked or unchecked in the cache and call onValidationStateUpdated. Picking a
 * selector option can call onRefreshRequirements.
 */
package payout3

import android.content.Context
import android.text.InputType
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.selector.GarriniaFieldValueSelectorItem
import app.selector.toSelectorItem
import app.selector.toSelectorItems
import app.ui2.inflateView
import app.validation.LengthRangeValidator
import io.brarorix.pie.account.R
import io.brarorix.pie.account.databinding.ItemPayoutMethodFormDateBinding
import io.brarorix.pie.account.databinding.ItemPayoutMethodFormSelectBinding
import io.brarorix.pie.account.databinding.ItemPayoutMethodFormTextBinding
import io.brarorix.pie.core.ui.form.FormInput
import io.brarorix.pie.core.ui.form.FormInputDateForPayoutMethod
import io.brarorix.pie.core.ui.form.FormInputPayoutFieldValueSelector
import java.time.LocalDate

sealed class PayoutMethodViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val context: Context = itemView.context

    /**
     * Inflates its own layout from parent by default, so a caller only needs to pass the parent.
     */
    class DateViewHolder(
            parent: ViewGroup,
            val containerView: View = parent.inflateView(R.layout.item_payout_method_form_date),
    ) : PayoutMethodViewHolder(containerView) {

        private val binding = ItemPayoutMethodFormDateBinding.bind(containerView)

        fun bindItem(item: PayoutFieldWrapper, valueCache: FormFieldCache): Unit = with(binding) {
            formInputDate.apply {
                setLabelTop(item.field.label)
                // Blanked before setLocalDate so that restoring the date cannot be written back
                // through a listener from the view's previous binding, which may capture another
                // field.
                onDateChangedListener = { }
                setLocalDate(valueCache.getDate(item))
                setError(item.error)
                if (item.error != null) animateTint()
                // Attached last, so only changes made after binding reach the cache. A cleared
                // date is stored as null.
                onDateChangedListener = { onDateChanged(valueCache, item, it) }
            }
        }

        private fun onDateChanged(valueCache: FormFieldCache, field: PayoutFieldWrapper, date: LocalDate?) {
            valueCache.setDate(field, date)
        }

    }

    class SelectViewHolder(
            parent: ViewGroup,
            val containerView: View = parent.inflateView(R.layout.item_payout_method_form_select),
    ) : PayoutMethodViewHolder(containerView) {

        private val binding = ItemPayoutMethodFormSelectBinding.bind(containerView)

        /**
         * onValidationStateUpdated fires when typing or focus loss changes the checked flag.
         * onRefreshRequirements fires only when an option is picked for a field flagged
         * refreshRequirementsOnChange.
         */
        fun bindItem(item: PayoutFieldWrapper, valueCache: FormFieldCache, onValidationStateUpdated: () -> Unit, onRefreshRequirements: () -> Unit): Unit = with(binding) {
            formInputSelector.apply {
                setLabelTop(item.field.label)
                enableDropDownOnEmptyInput()
                // All three listeners are blanked before setItems and the restore calls below, so
                // those programmatic changes cannot reach the cache through handlers from a
                // previous binding.
                onItemSelectedListener = { }
                onTextChangedListener = { }
                onFocusLost = { }
                setItems(item.field.fieldValues.toSelectorItems())

                // A cached chosen option takes priority over pending typed text. Without an
                // option, the pending text is shown without firing the text listener.
                val option = valueCache.findOption(item)
                if (option != null) {
                    setItem(option.toSelectorItem())
                } else {
                    setTextSilently(valueCache.getPendingText(item))
                }

                setError(item.error)
                if (item.error != null) animateTint()

                // Focus is cleared once an option is picked, which ends editing of the text.
                onItemSelectedListener = { option ->
                    clearFocus()
                    onOptionSelected(option, valueCache, item, onRefreshRequirements)
                }
                onTextChangedListener = { text ->
                    onTextChanged(text, valueCache, item, onValidationStateUpdated)
                }
                onFocusLost = {
                    onFocusLost(valueCache, item, onValidationStateUpdated)
                }
            }
        }

        private fun FormInputPayoutFieldValueSelector.onOptionSelected(
                option: GarriniaFieldValueSelectorItem,
                valueCache: FormFieldCache, field: PayoutFieldWrapper,
                onRefreshRequirements: () -> Unit,
        ) {
            // update item value
            valueCache.setOption(field, option.garriniaFieldValue)

            // Only fields flagged refreshRequirementsOnChange ask the owner to reload
            // requirements. Other fields just store the chosen value.
            if (field.field.refreshRequirementsOnChange) {
                onRefreshRequirements()
            }
        }

        private fun FormInputPayoutFieldValueSelector.onTextChanged(text: String,
                                                        valueCache: FormFieldCache, field: PayoutFieldWrapper,
                                                        onValidationStateUpdated: () -> Unit) {

            // remember entered text
            valueCache.setPendingText(field, text)

            // mark field unchecked while the entered text is invalid
            if (!validate()) {
                // Invalid text unchecks the field at once, but valid text leaves the checked flag
                // as it is until focus is lost.
                valueCache.setChecked(field, false)
                onValidationStateUpdated()
            }
        }

        private fun FormInputPayoutFieldValueSelector.onFocusLost(
                valueCache: FormFieldCache,
                field: PayoutFieldWrapper,
                onValidationStateUpdated: () -> Unit,
        ) {
            // Focus loss is where typed selector text can set the checked flag to true.
            val isValid = validate()

            valueCache.setChecked(field, isValid)
            onValidationStateUpdated()
        }
    }

    /**
     * Free-text row whose validation comes from the field's own validationDesc.
     */
    class TextViewHolder(
            parent: ViewGroup,
            val containerView: View = parent.inflateView(R.layout.item_payout_method_form_text),
    ) : PayoutMethodViewHolder(containerView) {

        private val binding = ItemPayoutMethodFormTextBinding.bind(containerView)

        fun bindItem(item: PayoutFieldWrapper, valueCache: FormFieldCache, onValidationStateUpdated: () -> Unit): Unit = with(binding) {
            formInput.apply {
                setLabelTop(item.field.label)
                // Keys listed in POSTCODE_KEYS, for example "address.postCode", get the phone
                // keypad. Every other key gets plain text input.
                if (item.field.key in POSTCODE_KEYS) setInputType(InputType.TYPE_CLASS_PHONE)
                else setInputType(InputType.TYPE_CLASS_TEXT)
                // Blanked before the rules and text are restored, for the same reason as in the
                // other rows.
                onTextChangedListener = { }
                onFocusLost = { }
                // Rules are rebuilt on each bind because a recycled view may have held a different
                // field with other length limits.
                validationRules = listOf(LengthRangeValidator(item.field.validationDesc))
                setTextSilently(valueCache.getTextValue(item))

                setError(item.error)
                if (item.error != null) animateTint()

                onTextChangedListener = { text ->
                    onTextChanged(text, valueCache, item, onValidationStateUpdated)
                }
                onFocusLost = {
                    onFocusLost(valueCache, item, onValidationStateUpdated)
                }
            }
        }

        /**
         * Stores the text before validating, so the cache keeps the raw input even when it fails
         * validation.
         */
        private fun onTextChanged(text: String, valueCache: FormFieldCache, field: PayoutFieldWrapper, onValidationStateUpdated: () -> Unit) = with(binding.formInput) {
            // validate entered value
            valueCache.setTextValue(field, text)
            // Unlike the selector, every keystroke can set the flag either way. For example, text
            // growing into the allowed length range marks the field checked immediately.
            valueCache.setChecked(field, validate())
            onValidationStateUpdated()
        }

        /**
         * Revalidates on focus loss, which also covers a field that was focused and left without
         * typing.
         */
        private fun onFocusLost(valueCache: FormFieldCache, field: PayoutFieldWrapper, onValidationStateUpdated: () -> Unit) = with(binding.formInput) {
            // validate on lost focus
            val isValid = validate()

            valueCache.setChecked(field, isValid)
            onValidationStateUpdated()
        }

        companion object {
            /**
             * Only the listed keys switch the row to TYPE_CLASS_PHONE. Add a key here to give
             * another field the same keypad.
             */
            private val POSTCODE_KEYS = listOf(
                    "address.postCode",
            )
        }
    }

}
