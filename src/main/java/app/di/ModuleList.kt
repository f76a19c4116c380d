/*
 * Collects the database and cache Koin modules into one array for loading together.
 */
package app.di

object ModuleList {
    val modules = arrayOf(
        databaseModule,
        cacheModule,
    )
}
