/*
 * Fetches the charity list from the API on every call and converts it with toRegions; nothing is
 * stored.
 */
package app.data

import app.api.ApiService
import app.model2.Charity
import app.repository.ItemListRepository
import conversion.toRegions

class AirlineRepository (private val pieApi: ApiService) : ItemListRepository {
    override fun getItems(): List<Charity> = pieApi.listCharities().toRegions()
}
