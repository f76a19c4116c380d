package app.core

/**
 * Takes no arguments, so implementations are called directly as a function.
 */
interface CategoriesSupplier : () -> q40.g_2<Unit>
