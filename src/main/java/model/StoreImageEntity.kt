/*
 * Image URL with a Long id, linked to its owner through a String parentId.
 */
package model

data class StoreImageEntity(val id: Long, val parentId: String, val url: String)
