package app.data

import app.api.ApiService
import app.model2.Charity
import app.repository.ItemListRepository
import conversion.regions

class AirlineRepository (private val pieApi: ApiService) : ItemListRepository<Charity>{
    /**
     * Always hits the network; nothing here is cached.
     */
    override fun getItems(): List<Charity> = regions(pieApi.listCharities())
}
