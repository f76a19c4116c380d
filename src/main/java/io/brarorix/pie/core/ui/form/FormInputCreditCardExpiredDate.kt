/*
 * A date field for card expiry that picks a month and year in a dialog, keeps the choice in
 * selectedDate and shows it as "MM / yy". Its single validation rule ignores the typed text and
 * checks the YearMonth derived from localDate, rejecting months before the current one. From API
 * 26 it accepts date autofill values, converting epoch milliseconds in the system time zone.
 */
package io.brarorix.pie.core.ui.form

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.autofill.AutofillValue
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import app.util.formatWithPattern
import app.validation.Validator
import java.time.Instant
import java.time.LocalDate
import java.time.YearMonth
import java.time.ZoneId

class FormInputCreditCardExpiredDate(context: Context, attrs: AttributeSet?) : FormInputDate(context, attrs) {

    private inner class ExpiryDateRule : Validator() {

        /**
         * If today is in month 5 of year Y, month 5 of Y passes, month 4 of Y fails and any month
         * of Y+1 passes.
         */
        private fun YearMonth.isNotPast(): Boolean {
            val today = LocalDate.now()
            return year >= today.year && if (year == today.year) {
                monthValue >= today.monthValue
            } else (year > today.year)

        }

        override fun isValid(text: String): Boolean {
            // A null localDate means no date is set, which counts as invalid.
            return getYearMonth()?.isNotPast() ?: false
        }
    }

    init {


        // Replaces any rules set by the superclass with this single rule.
        validationRules = listOf(ExpiryDateRule())

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding.inputEditText.setAutofillHints(View.AUTOFILL_HINT_CREDIT_CARD_EXPIRATION_DATE)
            binding.inputEditText.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_YES
        }
    }

    override fun setLocalDate(localDate: LocalDate?) {
        selectedDate = localDate
        // Setting the text this way triggers the inherited text watcher; a null date clears the
        // field.
        binding.inputEditText.setText(localDate?.formatWithPattern("MM / yy"))
    }

    override fun showDatePicker() {
        val dateDialog = MonthYearPickerDialog()
        // The picked values go straight into LocalDate.of, which throws for a month outside 1 to
        // 12 or an invalid day.
        dateDialog.setOnDateSetListener { _, year, monthOfYear, dayOfMonth ->
            setLocalDate(LocalDate.of(year, monthOfYear, dayOfMonth))
        }


        // findFragment throws if this view is not hosted inside a Fragment.
        dateDialog.show(findFragment<Fragment>().childFragmentManager, "MonthYearPickerDialog")
    }

    override fun autofill(value: AutofillValue?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && value?.isDate == true) {
            // Exceptions from the conversion are swallowed; super.autofill still runs for every
            // value.
            kotlin.runCatching {
                val instant = Instant.ofEpochMilli(value.dateValue)
                val zoneId = ZoneId.systemDefault()
                setLocalDate(instant.atZone(zoneId).toLocalDate())
            }
        }
        super.autofill(value)
    }

    override fun getAutofillType(): Int {
        // Reporting the date type makes the autofill service send date values, which autofill
        // handles above.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            View.AUTOFILL_TYPE_DATE else
            super.getAutofillType()
    }

    /**
     * Null when no date is set.
     */
    fun getYearMonth(): YearMonth? {
        return localDate?.let { YearMonth.from(it) }
    }
}
