/*
 * Turns a list of PieWalletEntryDetailEntity into JSON array text and back with the default Json
 * instance; errors are logged and not rethrown.
 */
package app.converters

import app.model.PieWalletEntryDetailEntity
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import logging2.logger

class SerializableListConverter {

    /**
     * If encoding fails, the result is an empty string, which fromJson in turn maps to an empty
     * list.
     */
    fun toJson(value: List<PieWalletEntryDetailEntity>): String = kotlin.runCatching {
        Json.encodeToString(
            ListSerializer(PieWalletEntryDetailEntity.serializer()),
            value
        )
    }.onFailure { logger().logError(it) }.getOrDefault("")

    fun fromJson(value: String): List<PieWalletEntryDetailEntity> = kotlin.runCatching {
        Json.decodeFromString(ListSerializer(PieWalletEntryDetailEntity.serializer()), value)
    }.onFailure { logger().logError(it) }.getOrDefault(emptyList())

}
