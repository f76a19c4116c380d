/*
 * Collects six Koin modules into one array so they can be loaded together.
 */
package app.di

import org.koin.core.module.Module

object AppModules2 {
    val modules: Array<Module> = arrayOf(
            NetworkModule2.module,
            PieModule,
            GarriNiaModule,
            amazonModule,
            PayPalModule,
            NetworkModule
    )
}
