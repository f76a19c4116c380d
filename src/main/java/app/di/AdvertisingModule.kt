/*
 * Registers a Koin factory for ProofIdConsumer whose invocation saves the received string through
 * PreferenceStore.setPreference.
 */
package app.di

import app.core.ProofIdConsumer
import app.repository.PreferenceStore
import org.koin.core.module.Module
import org.koin.dsl.module

internal object AdvertisingModule
{
  val module: Module = module {
    factory<ProofIdConsumer> {
      // The store is resolved once per created consumer and captured by the anonymous object
      // below.
      val store = get<PreferenceStore>()

      // Received ids are passed straight to the store
      object : ProofIdConsumer {
        override fun invoke(p: String) = store.setPreference(p)
      }
    }
  }
}
