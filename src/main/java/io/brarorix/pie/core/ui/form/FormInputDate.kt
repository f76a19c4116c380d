/*
 * Makes a form field hold a date chosen from a picker rather than typed text. Selecting the view
 * opens the picker at the stored date or today. The picked date is stored, shown formatted and
 * validated.
 */
package io.brarorix.pie.core.ui.form

import android.content.Context
import android.util.AttributeSet
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import app.util.formatWithPattern
import java.time.LocalDate

abstract class FormInputDate(context: Context, attrs: AttributeSet?) : FormInputSelectable(context, attrs) {

    protected var selectedDate: LocalDate? = null
    val localDate: LocalDate? get() = selectedDate

    /**
     * A null date clears the stored value but leaves the shown text as it was, as does a null
     * formatting result.
     */
    open fun setLocalDate(date: LocalDate?) {
        if (date != null) {
            date.formatWithPattern()?.let { binding.inputEditText.setText(it) }
        }
        this.selectedDate = date
    }

    protected open fun showDatePicker() {
        // findFragment throws if this view is not inside a fragment.
        val fragmentManager = this.findFragment<Fragment>().childFragmentManager
        val initiallySelectedDate = this.selectedDate ?: LocalDate.now()

        app.esim.datepicker.showDatePicker(
            fragmentManager,
            initiallySelectedDate
        ) { date ->
            setLocalDate(date)
            // Validation runs only after a date is picked, once the new value is both stored and
            // shown.
            validate()
        }
    }

    override fun onViewSelected() {
        showDatePicker()
    }

}
