/*
 * A dialog fragment that lets the user pick a month and a year and passes them to a
 * DatePickerDialog.OnDateSetListener. onCreateDialog sets up two number pickers, one for years
 * from now up to fifty years ahead and one for the twelve months starting at the current one. It
 * then wraps them in an alert dialog with OK and cancel buttons. The listener has to be set before
 * OK is pressed; without one, OK just closes the dialog.
 */
package io.brarorix.pie.core.ui.form

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import ids.StringIds
import io.brarorix.pie.common.core.databinding.DialogMonthYearPickerBinding
import java.time.LocalDate
import java.time.Month
import java.time.format.TextStyle
import java.util.Locale

class MonthYearPickerDialog : DialogFragment() {

    private lateinit var binding: DialogMonthYearPickerBinding
    private var onDateSetListener: DatePickerDialog.OnDateSetListener? = null

    /**
     * Month.entries runs from January to December, so name index 0 goes with picker value 1.
     */
    private fun getMonthNames(style: TextStyle = TextStyle.SHORT, locale: Locale = Locale.getDefault()): List<String> {
        return Month.entries.map { it.getDisplayName(style, locale) }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = DialogMonthYearPickerBinding.inflate(requireActivity().layoutInflater)

        val now = LocalDate.now()
        val startYear = now.year
        // The range covers the current year and the next 50, which is 51 values; earlier years
        // cannot be chosen.
        val endYear = startYear + 50

        binding.pickerYear.let { pickerYear ->
            pickerYear.minValue = startYear
            pickerYear.maxValue = endYear
            pickerYear.value = startYear
            pickerYear.wrapSelectorWheel = false
        }

        binding.pickerMonth.let { pickerMonth ->
            pickerMonth.minValue = 1
            pickerMonth.maxValue = 12
            pickerMonth.value = now.monthValue
            // The displayed names replace the numbers 1 to 12, and the array's length must equal
            // maxValue minus minValue plus one, here 12.
            pickerMonth.displayedValues = getMonthNames().toTypedArray()
            pickerMonth.wrapSelectorWheel = false
        }

        @StringRes val title = StringIds.monthYearPickerTitle
        val title2 = requireContext().getString(title)

        @StringRes val positiveButton = StringIds.ok
        val positiveButton2 = requireContext().getString(positiveButton)

        @StringRes val negativeButton = StringIds.cancel
        val negativeButton2 = requireContext().getString(negativeButton)

        return AlertDialog.Builder(requireContext())
                .setTitle(title2)
                .setView(binding.root)
                .setPositiveButton(positiveButton2) { dialogInterface, which ->
                    onPositiveClick(dialogInterface, which)
                }
                .setNegativeButton(negativeButton2) { dialogInterface, which ->
                    onNegativeClick(dialogInterface, which)
                }
                .create()
    }

    private fun onPositiveClick(dialogInterface: DialogInterface, which: Int) {
        onDateSetListener?.let {
            val year = binding.pickerYear.value
            val month = binding.pickerMonth.value
            // Passes the picker values unchanged, with the month from 1 to 12, the day fixed at 1
            // and no DatePicker view.
            it.onDateSet(null, year, month, 1)
        }
    }

    private fun onNegativeClick(dialogInterface: DialogInterface, which: Int) {
        // Cancels through the fragment's own dialog, so the fragment's cancel handling runs too.
        dialog?.cancel()
    }

    /**
     * Kept in a plain field and not written to saved instance state.
     */
    fun setOnDateSetListener(listener: DatePickerDialog.OnDateSetListener?) {
        onDateSetListener = listener
    }

    companion object

}
