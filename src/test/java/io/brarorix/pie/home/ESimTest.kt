package io.brarorix.pie.home

import io.brarorix.pie.esim.ui.start_date.startDateSelectableDates
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate
import java.time.ZoneOffset

/** eSIM (the account tab's eSIM item): the rules the purchase rests on. */
@RunWith(RobolectricTestRunner::class)
class ESimTest : HomeScreenTest() {

    @androidx.compose.material3.ExperimentalMaterial3Api
    @Test
    fun theStartDateIsTodayUpToThreeMonthsAhead() {
        fun millis(date: LocalDate) = date.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()
        val today = LocalDate.now(ZoneOffset.UTC)
        assertTrue(startDateSelectableDates.isSelectableDate(millis(today)))
        assertTrue(startDateSelectableDates.isSelectableDate(millis(today.plusMonths(2))))
        assertFalse(startDateSelectableDates.isSelectableDate(millis(today.minusDays(1))))
        assertFalse(startDateSelectableDates.isSelectableDate(millis(today.plusMonths(3).plusDays(1))))
    }
}
