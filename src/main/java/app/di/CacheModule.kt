/*
 * Registers four preference classes as Koin singletons, each built from one dependency resolved by
 * get(), so every injection of a class shares one instance.
 */
package app.di

import org.koin.dsl.module
import preferences.EncryptedUserPreferences
import preferences.GeneralPreferences
import preferences.NotificationPreferences
import preferences.TokenPreferences

val cacheModule = module {
    single { GeneralPreferences(get()) }
    single { TokenPreferences(get()) }
    single { EncryptedUserPreferences(get()) }
    single { NotificationPreferences(get()) }
}
