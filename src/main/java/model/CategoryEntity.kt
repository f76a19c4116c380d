/*
 * Category record holding a numeric id, a display name and a color string.
 */
package model

data class CategoryEntity(val id: Int, val name: String, val color: String)
