/*
 * Minimal, non-Parcelable subset of Property: id, name and association flag.
 */
package property.model

data class PropertyBasicData(
    val id: String,
    val name: String,
    val isAssociatedWithPieCounter: Boolean
)
