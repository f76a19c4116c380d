/*
 * Converts a list of SelectOptionEntry to JSON array text and back with the default Json instance,
 * logging any failure instead of throwing it.
 */
package app.converters

import app.proof.model.SelectOptionEntry
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import logging2.logger

class ModelListConverter {

    fun toJson(value: List<SelectOptionEntry>): String = kotlin.runCatching {
        Json.encodeToString(
            ListSerializer(SelectOptionEntry.serializer()),
            value
        )
    }.onFailure { logger().logError(it) }.getOrDefault("")

    /**
     * Malformed JSON yields an empty list, so callers cannot tell it apart from "[]".
     */
    fun fromJson(value: String): List<SelectOptionEntry> = kotlin.runCatching {
        Json.decodeFromString(ListSerializer(SelectOptionEntry.serializer()), value)
    }.onFailure { logger().logError(it) }.getOrDefault(emptyList())

}
