/*
 * The order Koin module, built once when first accessed and filled by OrderModuleDefinition.
 */
package app.di

import org.koin.core.module.Module
import org.koin.dsl.module

val orderModule: Module = module(moduleDeclaration = OrderModuleDefinition)
