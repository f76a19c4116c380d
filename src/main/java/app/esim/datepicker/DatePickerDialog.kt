/*
 * Shows a Material date picker limited to an optional inclusive date range and passes the chosen
 * day back as a LocalDate. Dates go to the picker as epoch milliseconds at UTC, and the picked
 * milliseconds come back as a date at UTC, so both conversions use the same offset.
 */
package app.esim.datepicker

import androidx.fragment.app.FragmentManager
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.CompositeDateValidator
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import app.util.extensions.epochMillis
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset

fun showDatePicker(
    fragmentManager: FragmentManager,
    preselectedDate: LocalDate,
    minimumInclusiveDate: LocalDate? = null,
    maximumInclusiveDate: LocalDate? = null,
    onDateSelectedListener: (LocalDate) -> Unit
) {
    // Each bound adds one validator only when it is given. With no bounds the list is empty and
    // allOf excludes no day.
    val constraintsBuilderList = buildList<CalendarConstraints.DateValidator> {
        minimumInclusiveDate
            ?.let { DateValidatorPointForward.from(it.epochMillis(ZoneOffset.UTC)) }
            ?.let { add(it) }
        maximumInclusiveDate
            ?.let { DateValidatorPointBackward.before(it.epochMillis(ZoneOffset.UTC)) }
            ?.let { add(it) }
    }
    val constraintsBuilder = CalendarConstraints.Builder()
        .setValidator(CompositeDateValidator.allOf(constraintsBuilderList))
    val datePicker = MaterialDatePicker.Builder.datePicker()
        .setSelection(preselectedDate.epochMillis(ZoneOffset.UTC))
        .setCalendarConstraints(constraintsBuilder.build())
        .build()
        .apply {
            addOnPositiveButtonClickListener {
                // The picker reports milliseconds at UTC midnight, so reading them at UTC gives
                // back the calendar day the user tapped.
                onDateSelectedListener(Instant.ofEpochMilli(it).atOffset(ZoneOffset.UTC).toLocalDate())
            }
        }
    datePicker.show(fragmentManager, "DATE_PICKER_DIALOG_TAG")
}
