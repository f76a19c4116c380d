/*
 * Wraps a date lambda in a named function type and forwards each selected date unchanged.
 */
package io.brarorix.pie.core.ui.form

import java.time.LocalDate

internal class DateSelectedCallback(private val onDateSelected: (LocalDate) -> Unit) : (LocalDate) -> Unit {
  override fun invoke(selectedDate: LocalDate) {
    onDateSelected(selectedDate)
  }
}
