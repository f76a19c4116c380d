/*
 * Types a no-argument function that returns a Flow emitting Unit values.
 */
package app.core

interface CategoriesSupplier : () -> kotlinx.coroutines.flow.Flow<Unit>
