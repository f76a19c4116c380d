package app.api

import app.paypal.response.PayPalAccessTokenResponse
import app.paypal.response.PayPalUserInfoResponse
import p80.c_2
import p80.e_2
import p80.f_2
import p80.i_2
import p80.o_2

interface OAuthApi {
    /**
     * The Authorization value is taken from the caller as is, and nothing here adds a scheme
     * prefix to it.
     */
    @e_2
    @o_2("v1/oauth2/token")
    fun requestToken(
        @i_2("Authorization") basicAuthCredentials: String,
        @c_2("grant_type") grantType: String,
        @c_2("code") code: String
    ): PayPalAccessTokenResponse

    @f_2("v1/identity/oauth2/userinfo")
    fun getUserInfo(@i_2("Authorization") bearerToken: String): PayPalUserInfoResponse
}
