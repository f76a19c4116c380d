@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package io.brarorix.pie.esim.ui.start_date

import androidx.compose.material3.SelectableDates
import app.util.extensions.epochMillis
import java.time.LocalDate
import java.time.ZoneOffset

// Dates from today up to three months ahead can be picked; the range is evaluated on every check
val startDateSelectableDates = object : SelectableDates {

    override fun isSelectableDate(utcTimeMillis: Long): Boolean {
        val start = LocalDate.now().epochMillis(offset = ZoneOffset.UTC)
        val end = LocalDate.now(ZoneOffset.UTC)
            .plusMonths(3)
            .epochMillis
        // Both bounds are inclusive, so a time equal to start or end is still selectable.
        return utcTimeMillis in start..end
    }
}
