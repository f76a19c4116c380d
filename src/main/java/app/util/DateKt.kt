/*
 * Date extensions that convert to java.time values in the device's default zone, plus locale-aware
 * formatting.
 */
package app.util

import java.text.DateFormat
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.Date
import logging2.logger

fun Date.toLocalDate(): LocalDate {
    // The system zone decides the day, so results depend on the device setting.
    return toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
}

fun Date.toLocalDateTime2(): LocalDateTime {
    return toInstant().atZone(ZoneId.systemDefault()).toLocalDateTime()
}

fun Date.formatDate(dateStyle: Int = DateFormat.DEFAULT): String? {
    return try {
        return DateFormat.getDateInstance(dateStyle).format(this)
    } catch (e: Exception) {
        logger.logError(e)
        null
    }
}
