/*
 * Gives the bounds of a date's year and converts a date's midnight to epoch milliseconds.
 */
package app.util.extensions

import java.time.LocalDate
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.temporal.TemporalAdjusters

internal val LocalDate.startOfYear: LocalDate
    get() = with(TemporalAdjusters.firstDayOfYear())

// Last day of this date's year, moved one year ahead
internal val LocalDate.lastDayOfNextYear: LocalDate
    get() = with(TemporalAdjusters.lastDayOfYear()).plusYears(1)

/**
 * Uses the device's default time zone, so the same date gives different millis on devices in
 * different zones.
 */
internal val LocalDate.epochMillis: Long
    get() = atStartOfDay().atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()

internal fun LocalDate.epochMillis(offset: ZoneOffset): Long =
    atStartOfDay(offset).toInstant().toEpochMilli()
