/*
 * Shared helpers for the parser that pick a primary value over a fallback, convert library dates
 * to LocalDate and map single-letter sex codes.
 */
package passport.scan

import app.document.Gender
import com.microblink.blinkid.results.date.Date
import java.time.LocalDate
import logging2.logger

internal fun parseDate(primary: Date?, fallback: Date?): LocalDate? {
    return when {
        // The primary wins whenever it is non-null, even if its conversion returns null.
        primary != null -> toLocalDate(primary)
        fallback != null -> toLocalDate(fallback)
        else -> null
    }
}

internal fun firstNonBlank(primary: String?, fallback: String?): String? {
    // A blank primary returns the fallback as is, which may itself be blank or null.
    return if (primary.isNullOrBlank()) fallback else primary
}

private fun toLocalDate(date: Date): LocalDate? {
    return try {
        // LocalDate.of throws for out-of-range parts, such as month 0 or 31 April; that is logged
        // and turned into null.
        LocalDate.of(date.year, date.month, date.day)
    } catch (error: Exception) {
        logger.logError(error)
        null
    }
}

internal fun parseGender(value: String?): Gender? {
    // Case-sensitive: "m" or "X" give null.
    return when (value) {
        "M" -> Gender.MALE
        "F" -> Gender.FEMALE
        else -> null
    }
}
