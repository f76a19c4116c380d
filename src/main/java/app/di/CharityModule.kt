/*
 * Gives each injection of RegionListSupplier a new instance, built from a getItems method
 * reference on ItemListRepository.
 */
package app.di

import app.core.RegionListSupplier
import app.repository.ItemListRepository
import org.koin.dsl.module

val CharityModule = module {
    factory<RegionListSupplier> {
        val repository = get<ItemListRepository>()
        RegionListSupplier(repository::getItems)
    }
}
