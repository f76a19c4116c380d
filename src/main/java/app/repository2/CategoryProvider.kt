/*
 * Declares a lookup that returns every category keyed by its integer id.
 */
package app.repository2

import app.model2.Category

interface CategoryProvider
{
    fun getCategoriesById(): Map<Int, Category>
}
