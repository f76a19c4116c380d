/*
 * Declares the Retrofit endpoints the app calls on one backend: user profile and payout accounts,
 * sign-up and sign-in, orders, offers, eSIM data plans, proofs and images, wallet, properties,
 * checkout payments and account confirmation. Each method pairs an HTTP verb and relative path
 * with its request and response types, and Retrofit builds the implementation from these
 * annotations, so nothing here holds state or logic. Several calls carry a
 * NO_AUTHENTICATION_HEADER marker header, and two carry a custom Timeout annotation.
 */
package app.api

import api.request.ProofImagesRequest
import api.request.CreateDataPlanOrderRequest
import api.request.CreateTranferwiseAccountRequest
import api.request.CheckoutPaymentRequest
import api.request.DonateRequest
import api.request.PayPalAccountRequest
import api.request.ProofImageKeysRequest
import api.request.ProofRequest
import api.request.RecipientRequirementsRequest
import api.request.SetDeviceRequest
import api.request.UpdateUserRequest
import api.request.UserEmailRequest
import api.request.UserPasswordRequest
import api.request.VisitJapanQrCodeRequest
import api.request.WalletPayoutRequest
import api.request.WeChatAccountRequest
import api.response.AirportsWrapperResponse
import api.response.CategoriesResponse
import api.response.CharitiesResponse
import api.response.CountryResponse
import api.response.CurrenciesResponse
import api.response.OrderRefundableToLocationResponse
import api.response.PresignedUploadUrlResponse
import app.api.response.UserResponse
import app.api.response.UserWrapperResponse
import app.claims.OrderWrapperResponse
import app.claims.OrdersWrapperResponse
import app.dataplan.CreateDataPlanOrderResponseV2
import app.dataplan.DataPlansResponse
import app.dataplan.ESimCardWrapperResponse
import app.dataplan.ESimCardsResponse
import app.dataplan.RegionsResponse
import app.offers.model.ClaimedOffersWrapperResponse
import app.offers.model.OffersWrapperResponse
import api.payout.StripeSetupResponse
import app.garrinia.model.GarriniaPayoutOptionResponse
import app.wallet.response.PieWalletWrapperResponse
import auth.response.SignInResponse
import auth.response.SignUpResponse
import auth2.CreatePasskeyChallengeForSignUpRequest
import auth2.RefreshTokenRequest
import auth2.SignInWithGoogleRequest
import auth2.SignInWithPasskeyRequest
import auth2.SignInWithPasswordRequest
import auth2.SignUpWithGoogleRequest
import auth2.SignUpWithPasskeyRequest
import auth2.SignUpWithPasswordRequest
import checkout.CheckoutPaymentWrapperResponse
import checkout.CheckoutSessionIdResponse
import okhttp3.ResponseBody
import network.RequestTag
import network.Timeout
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import proofs.model.UpdatedProofResponse
import response.property.PropertiesResponse
import response.property.PropertyWrapperResponse
import retrofit2.Response

/**
 * Paths without a leading slash resolve under the base URL's own path, while paths starting with
 * "/" resolve from the host root; both styles are mixed here, so giving the base URL a path
 * segment changes where only the first kind goes.
 */
interface ApiService {
    /**
     * Shares the api/v1/user path with getUser (GET) and registerUser (POST); only the HTTP verb
     * selects the action.
     */
    @PUT("api/v1/user")
    fun updateUser(@Body requestBody: UpdateUserRequest): UserWrapperResponse

    @POST("api/v1/user/garrinia/create_account")
    fun createGarriniaAccount(@Body createTranferwiseAccountRequest: CreateTranferwiseAccountRequest): UserWrapperResponse

    @POST("api/v1/paypal_accounts")
    fun createPaypalAccount(@Body payPalAccountRequest: PayPalAccountRequest): UserWrapperResponse

    /**
     * Uses the v2 path and returns a bare list rather than a wrapper object like the account calls
     * around it.
     */
    @POST("api/v2/user/garrinia/recipient_requirements")
    fun getRecipientRequirements(
        @Body body: RecipientRequirementsRequest
    ): List<GarriniaPayoutOptionResponse>

    @GET("api/airports")
    fun listAirports(): AirportsWrapperResponse

    /**
     * Unlike the other list calls, this path has no api prefix, and the call carries the
     * NO_AUTHENTICATION_HEADER marker.
     */
    @GET("countries")
    @Headers("NO_AUTHENTICATION_HEADER: true")
    fun listCountries(): List<CountryResponse>

    /**
     * The v=2 query is fixed in the path string, so every call sends it and callers cannot change
     * it.
     */
    @GET("api/currencies?v=2")
    fun listCurrencies(): CurrenciesResponse

    @GET("api/v1/categories")
    fun listCategories(): CategoriesResponse

    @GET("api/v1/offers")
    fun listOffers(): OffersWrapperResponse

    /**
     * Retrofit URL-encodes the path value, so an id containing "/" is sent as %2F instead of
     * adding a path segment.
     */
    @POST("api/v1/offers/{id}/claim")
    fun claimOffer(@Path("id") offerId: String): ClaimedOffersWrapperResponse

    @GET("api/v1/charities")
    fun listCharities(): CharitiesResponse

    @GET("api/orders")
    fun listOrders(): OrdersWrapperResponse

    /**
     * regionCode is sent as region_code, so "AB" gives /api/v1/esims/data_plans?region_code=AB.
     */
    @GET("/api/v1/esims/data_plans")
    fun listEsimDataPlans(@Query("region_code") regionCode: String): DataPlansResponse

    @GET("/api/v1/esims/regions")
    fun listEsimRegions(): RegionsResponse

    @GET("/api/v1/esims")
    fun listEsims(): ESimCardsResponse

    @POST("/api/data_plan_orders?v=2")
    fun createDataPlanOrder(@Body requestBody: CreateDataPlanOrderRequest): CreateDataPlanOrderResponseV2

    /**
     * Differs from fulfillDataPlanOrderV2 only by the fixed v=2 query; both return
     * ESimCardWrapperResponse.
     */
    @PUT("/api/v1/data_plan_orders/{data_plan_order_id}/fulfill")
    fun fulfillDataPlanOrder(
        @Path("data_plan_order_id") dataPlanOrderId: String
    ): ESimCardWrapperResponse

    @PUT("/api/v1/data_plan_orders/{data_plan_order_id}/fulfill?v=2")
    fun fulfillDataPlanOrderV2(
        @Path("data_plan_order_id") dataPlanOrderId: String
    ): ESimCardWrapperResponse

    /**
     * Retrofit omits a query whose value is null, so createStripeSetupIntent(null, true) posts to
     * /api/v1/stripe_setup_intents?for_charging=true, with the Boolean written as "true" or
     * "false".
     */
    @Timeout(timeoutInSeconds = 15)
    @RequestTag(requestTag = "stripe_setup_intents")
    @POST("/api/v1/stripe_setup_intents")
    fun createStripeSetupIntent(
        @Query("currency") currencyCode: String?,
        @Query("for_charging") forCharging: Boolean
    ): StripeSetupResponse

    /**
     * Returns UserResponse directly, not the UserWrapperResponse returned by the account-creation
     * calls.
     */
    @PUT("/api/v1/stripe_setup_intents/{setup_intent_id}/confirm")
    fun confirmStripeSetupIntent(
        @Path("setup_intent_id") setupIntentId: String,
        @Query("for_charging") forCharging: Boolean
    ): UserResponse

    @POST("api/v1/we_chat_accounts")
    fun createWeChatAccount(@Body body: WeChatAccountRequest): UserWrapperResponse

    @Headers("NO_AUTHENTICATION_HEADER: true")
    @POST("api/v1/user")
    fun registerUser(@Body body: SignUpWithPasswordRequest): SignUpResponse

    /**
     * authenticateWithGoogle and authenticateWithGoogleIdToken post to the same path with
     * different body types and both parse a SignUpResponse.
     */
    @Headers("NO_AUTHENTICATION_HEADER: true")
    @POST("google/id_token_authentication")
    fun authenticateWithGoogle(@Body body: SignInWithGoogleRequest): SignUpResponse

    /**
     * Three methods post to oauth/token; they differ by body type, and requestOauthTokenWithJwt
     * also sends an X-JWT header.
     */
    @Headers("NO_AUTHENTICATION_HEADER: true")
    @POST("oauth/token")
    fun requestOauthToken(@Body requestBody: RefreshTokenRequest): SignInResponse

    /**
     * Retrofit puts the jwt string into the X-JWT header unchanged, adding no prefix.
     */
    @Headers("NO_AUTHENTICATION_HEADER: true")
    @POST("oauth/token")
    fun requestOauthTokenWithJwt(
        @Header("X-JWT") jwt: String,
        @Body requestBody: SignInWithPasskeyRequest
    ): SignInResponse

    @Headers("NO_AUTHENTICATION_HEADER: true")
    @POST("oauth/token")
    fun requestOauthTokenV2(@Body body: SignInWithPasswordRequest): SignInResponse

    /** Requests a new sign-in challenge */
    @Headers("NO_AUTHENTICATION_HEADER: true")
    @POST("users/sign_in/new_challenge")
    fun createSignInChallenge(): Response<ResponseBody>

    /**
     * This has the same Response<ResponseBody> return as createSignInChallenge, unlike the typed responses
     * elsewhere.
     */
    @Headers("NO_AUTHENTICATION_HEADER: true")
    @POST("users/sign_up/new_challenge")
    fun createSignUpChallenge(
        @Body createPasskeyChallengeForSignUpRequest: CreatePasskeyChallengeForSignUpRequest
    ): Response<ResponseBody>

    /**
     * Like requestOauthTokenWithJwt, passes the JWT in an X-JWT header while also carrying the
     * NO_AUTHENTICATION_HEADER marker.
     */
    @Headers("NO_AUTHENTICATION_HEADER: true")
    @POST("api/user/passkey_create")
    fun createPasskey(
        @Header("X-JWT") jwtToken: String,
        @Body passkeyCreationRequest: SignUpWithPasskeyRequest
    ): SignUpResponse

    @Headers("NO_AUTHENTICATION_HEADER: true")
    @POST("google/id_token_authentication")
    fun authenticateWithGoogleIdToken(@Body body: SignUpWithGoogleRequest): SignUpResponse

    @POST("api/proofs/{id}/add_images")
    fun addProofImages(
        @Path("id") proofId: String,
        @Body data: ProofImagesRequest
    ): UpdatedProofResponse

    @POST("api/v1/images/presigned_upload_url")
    fun createPresignedUploadUrls(
        @Body addImageMetadataRequest: ProofImageKeysRequest
    ): List<PresignedUploadUrlResponse>

    /**
     * resetPassword uses PUT and resetPasswordRetry uses POST on the same users/password path with
     * the same body type; both return the raw ResponseBody.
     */
    @Headers("NO_AUTHENTICATION_HEADER: true")
    @PUT("users/password")
    fun resetPassword(@Body body: UserPasswordRequest): ResponseBody

    @Headers("NO_AUTHENTICATION_HEADER: true")
    @POST("users/password")
    fun resetPasswordRetry(@Body body: UserPasswordRequest): ResponseBody

    @PUT("api/proofs/{id}")
    fun updateProof(@Path("id") id: String, @Body data: ProofRequest): UpdatedProofResponse

    /**
     * lat and lon are Strings, so the caller controls their formatting; "35.5" and "139.7" give
     * ?lat=35.5&lon=139.7.
     */
    @GET("/api/v1/orders/{orderId}/is_refundable_to_location")
    fun checkOrderRefundableAtLocation(
        @Path("orderId") orderId: String,
        @Query("lat") lat: String,
        @Query("lon") lon: String
    ): OrderRefundableToLocationResponse

    /* User wallet API */
    @POST("api/v1/wallet/donate")
    fun donateFromWallet(@Body requestBody: DonateRequest): PieWalletWrapperResponse

    /**
     * Starts with "/" while donateFromWallet does not, so the two wallet calls resolve differently
     * once the base URL has a path.
     */
    @POST("/api/v1/wallet/withdraw")
    fun withdrawFromWallet(@Body requestBody: WalletPayoutRequest): PieWalletWrapperResponse

    @GET("api/v1/user")
    fun getUser(): UserResponse

    @POST("api/orders/{orderId}/claim")
    fun claimOrder(@Path("orderId") orderId: String): OrderWrapperResponse

    @GET("api/orders/{orderId}")
    fun getOrder(@Path("orderId") orderId: String): OrderWrapperResponse

    @POST("api/orders/{orderId}/request_review")
    fun requestOrderReview(@Path("orderId") orderId: String): OrderWrapperResponse

    @POST("api/orders/{id}/visit_japan_web_qr_code")
    fun createJapanWebQrCode(
        @Path("id") orderId: String,
        @Body data: VisitJapanQrCodeRequest
    ): OrderWrapperResponse

    /**
     * Posts to the order's rapid_refund endpoint and, like the other order actions, returns the
     * updated OrderWrapperResponse.
     */
    @POST("api/orders/{orderId}/rapid_refund")
    fun alreVexOrder(@Path("orderId") orderId: String): OrderWrapperResponse

    /**
     * Carries the shorter of the two Timeout values in this interface, 5 seconds against 15 for
     * createStripeSetupIntent.
     */
    @GET("api/v1/properties/{propertyId}")
    @Timeout(timeoutInSeconds = 5)
    fun getProperty(@Path("propertyId") propertyId: String): PropertyWrapperResponse

    /**
     * page is sent as current_page, so 2 gives api/v1/properties?current_page=2.
     */
    @GET("api/v1/properties")
    fun listProperties(@Query("current_page") page: Int): PropertiesResponse

    @POST("/api/v1/mobile_devices")
    fun registerMobileDevice(@Body dataObject: SetDeviceRequest): ResponseBody

    /* START Checkout */
    @GET("api/v1/checkout_accounts/3ds_response")
    fun verify3dsResponse(
        @Query("cko-session-id") sessionToken: String
    ): CheckoutSessionIdResponse

    @POST("/api/v1/checkout_payments")
    fun createCheckoutPayment(
        @Body checkoutPaymentRequest: CheckoutPaymentRequest
    ): CheckoutPaymentWrapperResponse
    /* END Checkout */

    /* START for confirmation */
    @GET("users/confirmation")
    @Headers("NO_AUTHENTICATION_HEADER: true")
    fun fetchAccountConfirmation(@Query("confirmation_token") confirmationToken: String): UserResponse

    /**
     * Same users/confirmation path as fetchAccountConfirmation, but a POST with an email body
     * instead of a GET with a confirmation_token query.
     */
    @Headers("NO_AUTHENTICATION_HEADER: true")
    @POST("users/confirmation")
    fun resendConfirmationEmail(@Body requestBody: UserEmailRequest): ResponseBody
    /* END for confirmation */

    @DELETE("/api/v1/financial_accounts/{id}")
    fun deleteFinancialAccount(@Path("id") accountId: String): UserResponse
}
