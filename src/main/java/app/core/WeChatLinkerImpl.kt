/*
 * Saves the given WeChat id as credentials, paired with the id of the current user, which is got
 * or fetched on each call.
 */
package app.core

import app.repository.CredentialsStore

class WeChatLinkerImpl(
    private val weChatRepository: CredentialsStore,
    private val getOrFetchUserUseCase: GetOrFetchUserUseCase,
) : WeChatLinker {

    override operator fun invoke(weChatId: String) {
        weChatRepository.saveCredentials(weChatId, getOrFetchUserUseCase().id)
    }
}
