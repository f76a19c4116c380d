/*
 * Maps a categories response to Category models. Null list items are skipped, but a missing list,
 * a null id, or a null or blank name or color goes to throwInvalidField.
 */
package conversion

import api.mapping.throwInvalidField
import api.response.CategoriesResponse
import api.response.CategoryResponse
import app.model2.Category

fun CategoriesResponse.toCategories(): List<Category> {
    return (categories ?: throwInvalidField("categories", categories)).mapNotNull {
        it?.toCategory()
    }
}

private fun CategoryResponse.toCategory(): Category {
    val id = id ?: throwInvalidField("id", id)
    val name = name?.takeIf { it.isNotBlank() } ?: throwInvalidField("name", name)
    val color = color?.takeIf { it.isNotBlank() } ?: throwInvalidField("color", color)
    return Category(
        id = id,
        name = name,
        color = color,
    )
}
