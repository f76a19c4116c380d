/*
 * Mapping helpers that log missing or invalid response fields at debug level instead of throwing.
 * The require functions return the value unchanged, null included, so callers decide how to handle
 * absence.
 */
package api.mapping

import logging2.LoggerProvider

fun <T> T?.requireField(fieldName: String, response: Any): T? = requireValue(this, fieldName, response)

fun <T> requireValue(value: T?, fieldName: String, response: Any): T? {
    if (value == null) {
        LoggerProvider.logger.logDebug("Missing required '$fieldName' field while mapping `${response.javaClass}` api response")
    }
    return value
}

fun reportInvalidValue(fieldName: String, response: Any, value: Any?) {
    LoggerProvider.logger.logDebug("Invalid value of '$fieldName' field while mapping `${response.javaClass}` api response: $value`")
}
