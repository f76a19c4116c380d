/*
 * Links a PayPal account. One method exchanges an OAuth authorization code for an access token and
 * fetches the PayPal user's info with it. The other registers the PayPal account id with the
 * backend and caches the user it returns.
 */
package app.data

import app.api.ApiService
import app.api.OAuthApi
import api.request.PayPalAccountRequest
import app.account.User
import app.auth.mapping.toAccessToken
import app.auth.mapping.toAccountInfo
import app.mapping2.UserMapper
import app.repository.PayPalRepository
import app.repository2.UserDataSource
import okhttp3.Credentials
import paypal2.PayPalUser

class PayPalRepositoryImpl(
    private val pieApi: ApiService,
    private val payPalApi: OAuthApi,
    private val userDataSource: UserDataSource,
    private val payPalClientId: String,
    private val payPalSecret: String
) : PayPalRepository {

    override fun getPayPalAccount(code: String): PayPalUser {
        // The token from fetchAccessToken is sent as a Bearer credential, so every call performs a
        // fresh code-for-token exchange first.
        return payPalApi.getUserInfo("Bearer ${fetchAccessToken(code)}")
            .toAccountInfo()
    }

    override fun createPayPalPayment(
        payPalAccountId: String,
        userId: String,
        currencyCode: String
    ): User {
        val request = PayPalAccountRequest.create(payPalAccountId, userId, currencyCode)
        val user = UserMapper.mapWrapper(pieApi.createPaypalAccount(request))

        // The user is cached only after the API call and the mapping both succeed. The same
        // instance is then returned.
        userDataSource.saveUser(user)
        return user
    }

    private fun fetchAccessToken(code: String): String {
        // The client id and secret go as an HTTP Basic credential, with grant type
        // authorization_code and the received code, as an OAuth 2.0 token request expects.
        return Credentials.basic(payPalClientId, payPalSecret)
            .let { authToken ->
                payPalApi.requestToken(
                    authToken,
                    "authorization_code",
                    code
                )
                    .toAccessToken()
            }
    }
}
