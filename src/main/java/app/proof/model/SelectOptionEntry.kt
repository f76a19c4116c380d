/*
 * Serializable key and value pair whose serialized class name is fixed by SerialName rather than
 * taken from the Kotlin name.
 */
package app.proof.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("io.brarorix.pie.common.data.db.entities.proof.SelectOptionEntry")
data class SelectOptionEntry(
    val key: String,
    val value: String,
)
