/*
 * Binds PayPalLinker to a new PayPalLinkerImpl per injection.
 */
package app.di

import app.core.PayPalLinker
import app.core.PayPalLinkerImpl
import org.koin.dsl.module

val RepositoryModule2 = module {
    factory<PayPalLinker> { PayPalLinkerImpl(get(), get()) }
}
