package app.core

import app.model2.Category

/** Fetches the categories. */
interface FetchCategoriesUseCase : () -> List<Category>
