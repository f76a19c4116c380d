/*
 * Binds category-selection interfaces in a Koin module, each as a factory that builds a new object
 * per lookup. The first three are thin adapters that each forward one call to
 * SavedItemsRepository. The RequirementsSupplier binding combines that repository with this
 * module's FetchCategoriesUseCase.
 */
package app.di

import app.core.FetchCategoriesUseCase
import app.core.IntegerSetConsumer
import app.core.CachedCategoriesProvider
import app.core.RequirementsSupplier
import app.core.SupportedIdsSupplier
import app.model2.Category
import app.repository.SavedItemsRepository
import org.koin.core.module.Module
import org.koin.dsl.module

val categoriesModule: Module = module {
    factory<FetchCategoriesUseCase> {
        object : FetchCategoriesUseCase {
            /**
             * Resolved once, when the factory creates this object.
             */
            private val repo: SavedItemsRepository = get()
            override fun invoke(): List<Category> = repo.getPendingItems()
        }
    }

    factory<SupportedIdsSupplier> {
        object : SupportedIdsSupplier {
            private val repo: SavedItemsRepository = get()
            /**
             * Reads and writes go to the same repository selection, so ids written through
             * IntegerSetConsumer come back here.
             */
            override fun invoke(): Set<Int> = repo.getSelectedIds()
        }
    }

    factory<IntegerSetConsumer> {
        object : IntegerSetConsumer {
            private val repo: SavedItemsRepository = get()
            override fun invoke(ids: Set<Int>) {
                repo.setSelectedIds(ids)
            }
        }
    }

    factory<RequirementsSupplier> {
        // The use case passed here comes from the factory above.
        CachedCategoriesProvider(
            categoryRepository = get<SavedItemsRepository>(),
            fetchCategoriesUseCase = get<FetchCategoriesUseCase>(),
        )
    }
}
