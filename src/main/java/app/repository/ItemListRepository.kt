/*
 * Declares one query returning the items as a list of Charity values.
 */
package app.repository

import app.model2.Charity

interface ItemListRepository {
    fun getItems(): List<Charity>
}
