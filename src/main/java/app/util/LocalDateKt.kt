/*
 * LocalDate helpers for epoch millis, pattern formatting and parsing; the pattern helpers turn
 * failures into a logged null instead of an exception.
 */
package app.util

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import logging2.logger

fun Long.fromEpochMillis(): LocalDate {
    // Uses UTC rather than the device zone, so 0 always maps to 1970-01-01.
    return Instant.ofEpochMilli(this).atOffset(ZoneOffset.UTC).toLocalDate()
}

fun LocalDate.formatWithPattern(format: String = "d MMM yyyy"): String? {
    return try {
        // Attaching midnight UTC gives zone pattern letters a zone to format.
        this.atStartOfDay(ZoneId.of("UTC")).format(DateTimeFormatter.ofPattern(format))
    } catch (e: Exception) {
        logger.logError(e)
        null
    }
}

fun String.parseWithPattern(format: String): LocalDate? {
    return try {
        LocalDate.parse(this, DateTimeFormatter.ofPattern(format))
    } catch (e: Exception) {
        logger.logError(e)
        null
    }
}

fun LocalDate.formatLocalized(dateStyle: FormatStyle = FormatStyle.MEDIUM): String {
    // Unlike the pattern helpers, errors here propagate to the caller.
    return this.format(DateTimeFormatter.ofLocalizedDate(dateStyle))
}
