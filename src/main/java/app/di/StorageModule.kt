/*
 * Registers a WeChatLinker factory that builds a WeChatLinkerImpl from a container-resolved
 * repository and user use case.
 */
package app.di

import app.core.WeChatLinker
import app.core.WeChatLinkerImpl
import org.koin.core.module.Module
import org.koin.dsl.module

internal object StorageModule
{
  val module: Module = module {
    factory<WeChatLinker> {
      WeChatLinkerImpl(
        weChatRepository = get(),
        getOrFetchUserUseCase = get(),
      )
    }
  }
}
