/*
 * Helpers that convert strings to and from Date or LocalDate, by default using a UTC pattern with
 * milliseconds and a literal Z. Each helper catches any exception, logs it and returns null
 * instead of throwing.
 */
package api.mapping

import logging2.LoggerProvider
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale
import java.util.TimeZone

val String.parseUtcDate: Date?
    get() = try {
        // A new SimpleDateFormat is built on each call, so no instance of this non-thread-safe
        // class is shared.
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }
        format.parse(this)
    } catch (ex: Exception) {
        LoggerProvider.logger.logError(ex)
        null
    }

val Date.formatUtcDate: String?
    get() = try {
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }
        format.format(this)
    } catch (ex: Exception) {
        LoggerProvider.logger.logError(ex)
        null
    }

fun LocalDate.formatLocalDate(format: String = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"): String? = try {
    // The date is placed at midnight UTC, so the time fields of the default pattern always print
    // as 00:00:00.000.
    atStartOfDay(ZoneId.of("UTC")).format(DateTimeFormatter.ofPattern(format))
} catch (ex: Exception) {
    LoggerProvider.logger.logError(ex)
    null
}

fun String.parseLocalDate(format: String = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"): LocalDate? = try {
    // With the default pattern, the input must include the time part, which is then dropped; a
    // bare date string fails and yields null.
    LocalDate.parse(this, DateTimeFormatter.ofPattern(format))
} catch (ex: Exception) {
    LoggerProvider.logger.logError(ex)
    null
}
