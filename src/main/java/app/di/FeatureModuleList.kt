/*
 * Groups the domain and view-model Koin modules into one array for loading together.
 */
package app.di

object FeatureModuleList {
    val featureModules = arrayOf(
        CoreDomainModule.module,
        ViewModelModule.module
    )
}
