/*
 * Extends a form input so its text field suggests labels from a list of items and tracks which
 * item the current text matches. setItems stores the items, loads their labels into the suggestion
 * adapter and replaces validation with a list-based rule. Each text change then looks up the item
 * with that exact label and fires the listener on a match. Touches, focus and clearing all lead to
 * showAutocompleteDropDown, and the items and selection are kept in the saved state Bundle.
 */
package io.brarorix.pie.core.ui.form

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.doAfterTextChanged
import ids.DrawableIds
import app.selector.SelectorItem
import app.ui.support.FeatureFlags
import app.validation.InListValidator
import io.brarorix.pie.common.core.databinding.ViewFormInputBinding

/**
 * FormInput with autocomplete functionality.
 */
abstract class FormInputAutoComplete<T : SelectorItem>(
    context: Context,
    attrs: AttributeSet?
) : FormInput(context, attrs) {

    /**
     * Used to map typed text back to an item; only setItems and state restore change it.
     */
    private var items: List<T> = listOf()

    /**
     * Recomputed on every text change and null whenever the text equals no label.
     */
    var selectedItem: T? = null
        private set

    /**
     * Invoked only when a text change produces a match, never when the match becomes null.
     */
    var onItemSelectedListener: (T) -> Unit = {}

    private val adapter = AutocompleteAdapter(context)

    init {
        setupListeners2()
    }

    /**
     * Suggestions open only while the field has focus, and on empty text only after
     * enableDropDownOnEmptyInput; posting with a delay lets the current event finish first.
     */
    private fun showAutocompleteDropDown() {
        val binding = binding
        if (binding.inputEditText.hasFocus()) {
            if (binding.inputEditText.showAutocompleteDropDownOnEmptyInput || this.text.isNotEmpty()) {
                postDelayed(DropDownRunnable(binding), 100)
            }
        }
    }

    /**
     * A nested class holding just the binding, so the posted task does not capture the outer
     * input.
     */
    private class DropDownRunnable(private val binding: ViewFormInputBinding) : Runnable {
        override fun run() {
            binding.inputEditText.showDropDown()
            if (FeatureFlags.isEnabled())
                binding.inputEditText.refreshAutoCompleteResults()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupListeners2() {
        val binding = binding

        binding.inputEditText.let {
            // A threshold of 1 starts filtering from the first typed character.
            it.threshold = 1
        }

        binding.inputEditText.setAdapter(adapter)

        binding.inputEditText.doAfterTextChanged {
            val text = text

            // Add or remove a clear text drawable
            val drawable = if (text.isNotEmpty()) DrawableIds.clearText else 0

            binding.inputEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawable, 0)

            // Update selected item
            selectedItem = items.firstOrNull { it.label == text }
            // The label match is exact, so "par" does not match "Paris"; if two items share a
            // label, the first one wins.
            selectedItem?.let {
                onItemSelectedListener(it) // fire
            }

            // Emptying the text, including via the clear icon, reopens the suggestions, subject to
            // the checks in showAutocompleteDropDown.
            if (text.isEmpty()) {
                showAutocompleteDropDown()
            }
        }

        binding.inputEditText.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                // Any release inside the right compound padding, where the icon sits, counts as a
                // tap on it; for a 400 px field with 48 px padding, x of 352 or more clears.
                if (event.x >= (binding.inputEditText.width - binding.inputEditText.compoundPaddingRight)) {
                    // Clear edit text on click on drawable
                    binding.inputEditText.setText("")
                }

                showAutocompleteDropDown()
            }
            // Returning false lets the field handle the touch too, so cursor placement and focus
            // still work.
            false
        }

        setOnFocusChangeListener { hasFocus ->
            if (hasFocus) {
                showAutocompleteDropDown()
            }
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is Bundle) {
            // Reads the keys written by onSaveInstanceState; a state that is not a Bundle is
            // passed on untouched.
            items = state.getParcelableArray("items")?.toList() as List<T>
            selectedItem = state.getParcelable("selectedItem")
        }
        super.onRestoreInstanceState(state)
    }

    override fun onSaveInstanceState(): Parcelable {
        return when (val state = super.onSaveInstanceState()) {
            is Bundle -> {
                // Items and selection are saved only when the parent state is a Bundle.
                state.putParcelableArray("items", items.toTypedArray<Parcelable>())
                state.putParcelable("selectedItem", selectedItem)
                state
            }
            else -> state
        }
    }

    /**
     * Selection goes through the text, whose change listener resolves the matching item.
     */
    fun setItem(item: T?) {
        binding.inputEditText.setText(item?.label)
    }

    fun setItems(newItems: List<T>) {
        this.items = newItems

        val labels = newItems.map { it.label }

        // Replaces any earlier rules with a single check built from the same labels.
        validationRules = listOf(InListValidator(labels))

        // Clearing first ensures no labels from an earlier call remain.
        adapter.clear()
        adapter.addAll(labels)
    }

    fun enableDropDownOnEmptyInput() {
        binding.inputEditText.showAutocompleteDropDownOnEmptyInput = true
    }

    companion object

}
