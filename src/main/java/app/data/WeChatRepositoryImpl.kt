/*
 * Links a WeChat id to a user on the server and saves the updated user from the response locally
 * through UserDataSource.
 */
package app.data

import api.request.WeChatAccountRequest
import app.api.ApiService
import app.mapping2.mapUpdateResponse
import app.repository.CredentialsStore
import app.repository2.UserDataSource

internal class WeChatRepositoryImpl(
    private val pieApi: ApiService,
    private val userDataSource: UserDataSource
) : CredentialsStore {

    /**
     * If the API call throws, the exception propagates and nothing is saved.
     */
    override fun saveCredentials(weChatId: String, userId: String) {
        val request = WeChatAccountRequest.createWeChatAccountRequest(weChatId, userId)
        val userResponse = pieApi.createWeChatAccount(request)
        userDataSource.saveUser(userResponse.mapUpdateResponse())
    }
}
