/*
 * Builds one Koin module from AppModuleDefinition and always returns that instance.
 */
package app.di

import org.koin.core.module.Module
import org.koin.dsl.module

private val appModule: Module = module(moduleDeclaration = AppModuleDefinition)

fun getModule(): Module = appModule
