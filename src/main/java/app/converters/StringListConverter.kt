/*
 * Round-trips a list of strings through JSON array text, so listOf("a", "b") encodes as ["a","b"];
 * a failure is logged and gives "" or an empty list.
 */
package app.converters

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import logging2.logger

class StringListConverter {

    fun toJson(value: List<String>): String = kotlin.runCatching {
        Json.encodeToString(
            ListSerializer(String.serializer()),
            value
        )
    }.onFailure { logger().logError(it) }.getOrDefault("")

    fun fromJson(value: String): List<String> = kotlin.runCatching {
        Json.decodeFromString(ListSerializer(String.serializer()), value)
    }.onFailure { logger().logError(it) }.getOrDefault(emptyList())

}
