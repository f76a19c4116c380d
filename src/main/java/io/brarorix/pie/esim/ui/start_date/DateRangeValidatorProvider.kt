package io.brarorix.pie.esim.ui.start_date

import androidx.compose.material3.SelectableDates
import app.util.extensions.toEpochMillisAtOffset
import app.util.extensions.toEpochMillisAtStartOfDay
import java.time.LocalDate
import java.time.ZoneOffset

// Dates from today up to three months ahead can be picked; the range is evaluated on every check
val startDateSelectableDates = object : SelectableDates {

    override fun isSelectableDate(utcTimeMillis: Long): Boolean {
        val start = LocalDate.now().toEpochMillisAtOffset(offset = ZoneOffset.UTC)
        val end = LocalDate.now(ZoneOffset.UTC)
            .plusMonths(3)
            .toEpochMillisAtStartOfDay()
        // Both bounds are inclusive, so a time equal to start or end is still selectable.
        return utcTimeMillis in start..end
    }
}
