/*
 * Converts categories between the stored entity and the domain Category by copying id, name and
 * color unchanged.
 */
package rr

import app.model2.Category
import model.CategoryEntity

fun CategoryEntity.toCategory() = Category(
    id = id,
    name = name,
    color = color,
)

fun Category.toCategoryEntity() = CategoryEntity(
    id = id,
    name = name,
    color = color,
)
