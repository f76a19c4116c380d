/*
 * Declares two Retrofit calls of an OAuth2 code exchange: requestToken posts form fields for a
 * PayPal access token, and getUserInfo fetches the matching user info.
 */
package app.api

import app.paypal.response.PayPalAccessTokenResponse
import app.paypal.response.PayPalUserInfoResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface OAuthApi {
    /**
     * Retrofit sends each Authorization string unchanged, so callers include its scheme prefix
     * themselves.
     */
    @FormUrlEncoded
    @POST("v1/oauth2/token")
    fun requestToken(
        @Header("Authorization") basicAuthCredentials: String,
        @Field("grant_type") grantType: String,
        @Field("code") code: String
    ): PayPalAccessTokenResponse

    @GET("v1/identity/oauth2/userinfo")
    fun getUserInfo(@Header("Authorization") bearerToken: String): PayPalUserInfoResponse
}
