/*
 * Property record with optional description, category id and address, plus an association flag.
 */
package model

data class PropertyEntity(
    val id: String,
    val name: String,
    val description: String?,
    val categoryId: Int?,
    val address: PropertyAddressObject?,
    val isAssociatedWithPieCounter: Boolean
)
