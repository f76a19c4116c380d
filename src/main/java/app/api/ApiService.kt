package app.api

import api.request.AddProofImagesRequest
import api.request.CreateDataPlanOrderRequest
import api.request.CreateTranferwiseAccountRequest
import api.request.CheckoutPaymentRequest
import api.request.DonateRequest
import api.request.PayPalAccountRequest
import api.request.PresignedUploadUrlsRequest
import api.request.ProofRequest
import api.request.RecipientRequirementsRequest
import api.request.SetDeviceRequest
import api.request.UpdateUserRequest
import api.request.UserEmailRequest
import api.request.UserPasswordRequest
import api.request.VisitJapanQrCodeRequest
import api.request.WalletPayoutRequest
import api.request.WeChatAccountRequest
import api.response.AirportsResponse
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
import app.stripe.model.StripeSetupIntentResponse
import app.garrinia.model.GarriniaPayoutOptionResponse
import app.wallet.response.WalletWrapperResponse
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
import g50.e0_2
import network.RequestTag
import network.Timeout
import p80.a_2
import p80.f_2
import p80.i_2
import p80.k_2
import p80.o_2
import p80.p_2
import p80.s_2
import p80.t_2
import proofs.model.UpdatedProofResponse
import response.property.PropertiesResponse
import response.property.PropertyWrapperResponse
import retrofit2.c0_2

/**
 * Paths are mixed: some start with a slash and most are relative. When the base URL has its own
 * path part, the two forms resolve to different places.
 */
interface ApiService {
    @p_2("api/v1/user")
    fun updateUser(@a_2 requestBody: UpdateUserRequest): UserWrapperResponse

    @o_2("api/v1/user/garrinia/create_account")
    fun createGarriniaAccount(@a_2 createTranferwiseAccountRequest: CreateTranferwiseAccountRequest): UserWrapperResponse

    @o_2("api/v1/paypal_accounts")
    fun createPaypalAccount(@a_2 payPalAccountRequest: PayPalAccountRequest): UserWrapperResponse

    /**
     * This returns a bare list rather than a wrapper response, unlike most calls here.
     */
    @o_2("api/v2/user/garrinia/recipient_requirements")
    fun getRecipientRequirements(
        @a_2 body: RecipientRequirementsRequest
    ): List<GarriniaPayoutOptionResponse>

    @f_2("api/airports")
    fun listAirports(): AirportsResponse

    /**
     * This carries the NO_AUTHENTICATION_HEADER marker, like the sign-in and sign-up calls, and
     * has no api prefix in its path.
     */
    @f_2("countries")
    @k_2("NO_AUTHENTICATION_HEADER: true")
    fun listCountries(): List<CountryResponse>

    /**
     * The version is fixed in the path literal as v=2, not passed as a parameter, so callers
     * cannot choose it.
     */
    @f_2("api/currencies?v=2")
    fun listCurrencies(): CurrenciesResponse

    @f_2("api/v1/categories")
    fun listCategories(): CategoriesResponse

    @f_2("api/v1/offers")
    fun listOffers(): OffersWrapperResponse

    @o_2("api/v1/offers/{id}/claim")
    fun claimOffer(@s_2("id") offerId: String): ClaimedOffersWrapperResponse

    @f_2("api/v1/charities")
    fun listCharities(): CharitiesResponse

    @f_2("api/orders")
    fun listOrders(): OrdersWrapperResponse

    @f_2("/api/v1/esims/data_plans")
    fun listEsimDataPlans(@t_2("region_code") regionCode: String): DataPlansResponse

    @f_2("/api/v1/esims/regions")
    fun listEsimRegions(): RegionsResponse

    @f_2("/api/v1/esims")
    fun listEsims(): ESimCardsResponse

    /**
     * The v=2 in the path pairs with the V2 response type. Change them together.
     */
    @o_2("/api/data_plan_orders?v=2")
    fun createDataPlanOrder(@a_2 requestBody: CreateDataPlanOrderRequest): CreateDataPlanOrderResponseV2

    @p_2("/api/v1/data_plan_orders/{data_plan_order_id}/fulfill")
    fun fulfillDataPlanOrder(
        @s_2("data_plan_order_id") dataPlanOrderId: String
    ): ESimCardWrapperResponse

    /**
     * This uses the same path as fulfillDataPlanOrder plus v=2, and both declare the same response
     * type.
     */
    @p_2("/api/v1/data_plan_orders/{data_plan_order_id}/fulfill?v=2")
    fun fulfillDataPlanOrderV2(
        @s_2("data_plan_order_id") dataPlanOrderId: String
    ): ESimCardWrapperResponse

    /**
     * This is the only call with a request tag. Its 15-second timeout is three times getProperty's
     * 5 seconds.
     */
    @Timeout(timeoutInSeconds = 15)
    @RequestTag(requestTag = "stripe_setup_intents")
    @o_2("/api/v1/stripe_setup_intents")
    fun createStripeSetupIntent(
        @t_2("currency") currencyCode: String,
        @t_2("for_charging") forCharging: Boolean
    ): StripeSetupIntentResponse

    @p_2("/api/v1/stripe_setup_intents/{setup_intent_id}/confirm")
    fun confirmStripeSetupIntent(
        @s_2("setup_intent_id") setupIntentId: String,
        @t_2("for_charging") forCharging: Boolean
    ): UserResponse

    @o_2("api/v1/we_chat_accounts")
    fun createWeChatAccount(@a_2 body: WeChatAccountRequest): UserWrapperResponse

    /**
     * This shares the api/v1/user path with getUser and updateUser. Only the annotations and the
     * body tell the three apart.
     */
    @k_2("NO_AUTHENTICATION_HEADER: true")
    @o_2("api/v1/user")
    fun registerUser(@a_2 body: SignUpWithPasswordRequest): SignUpResponse

    /**
     * This is the same endpoint as authenticateWithGoogleIdToken. The two differ only in the
     * request body type.
     */
    @k_2("NO_AUTHENTICATION_HEADER: true")
    @o_2("google/id_token_authentication")
    fun authenticateWithGoogle(@a_2 body: SignInWithGoogleRequest): SignUpResponse

    /**
     * Three methods post to oauth/token. They differ by body type, and requestOauthTokenWithJwt
     * also sends X-JWT.
     */
    @k_2("NO_AUTHENTICATION_HEADER: true")
    @o_2("oauth/token")
    fun requestOauthToken(@a_2 requestBody: RefreshTokenRequest): SignInResponse

    @k_2("NO_AUTHENTICATION_HEADER: true")
    @o_2("oauth/token")
    fun requestOauthTokenWithJwt(
        @i_2("X-JWT") jwt: String,
        @a_2 requestBody: SignInWithPasskeyRequest
    ): SignInResponse

    @k_2("NO_AUTHENTICATION_HEADER: true")
    @o_2("oauth/token")
    fun requestOauthTokenV2(@a_2 body: SignInWithPasswordRequest): SignInResponse

    /** Requests a new sign-in challenge */
    @k_2("NO_AUTHENTICATION_HEADER: true")
    @o_2("users/sign_in/new_challenge")
    fun createSignInChallenge(): c0_2<e0_2>

    /**
     * This has the same c0_2<e0_2> return as createSignInChallenge, unlike the typed responses
     * elsewhere.
     */
    @k_2("NO_AUTHENTICATION_HEADER: true")
    @o_2("users/sign_up/new_challenge")
    fun createSignUpChallenge(
        @a_2 createPasskeyChallengeForSignUpRequest: CreatePasskeyChallengeForSignUpRequest
    ): c0_2<e0_2>

    /**
     * This carries the NO_AUTHENTICATION_HEADER marker yet passes a token through the X-JWT
     * header.
     */
    @k_2("NO_AUTHENTICATION_HEADER: true")
    @o_2("api/user/passkey_create")
    fun createPasskey(
        @i_2("X-JWT") jwtToken: String,
        @a_2 passkeyCreationRequest: SignUpWithPasskeyRequest
    ): SignUpResponse

    @k_2("NO_AUTHENTICATION_HEADER: true")
    @o_2("google/id_token_authentication")
    fun authenticateWithGoogleIdToken(@a_2 body: SignUpWithGoogleRequest): SignUpResponse

    @o_2("api/proofs/{id}/add_images")
    fun addProofImages(
        @s_2("id") proofId: String,
        @a_2 data: AddProofImagesRequest
    ): UpdatedProofResponse

    @o_2("api/v1/images/presigned_upload_url")
    fun createPresignedUploadUrls(
        @a_2 addImageMetadataRequest: PresignedUploadUrlsRequest
    ): List<PresignedUploadUrlResponse>

    /**
     * This uses the same users/password path and body as resetPasswordRetry. Only the method
     * annotation differs.
     */
    @k_2("NO_AUTHENTICATION_HEADER: true")
    @p_2("users/password")
    fun resetPassword(@a_2 body: UserPasswordRequest): e0_2

    @k_2("NO_AUTHENTICATION_HEADER: true")
    @o_2("users/password")
    fun resetPasswordRetry(@a_2 body: UserPasswordRequest): e0_2

    @p_2("api/proofs/{id}")
    fun updateProof(@s_2("id") id: String, @a_2 data: ProofRequest): UpdatedProofResponse

    /**
     * lat and lon are sent as strings, so their formatting is up to the caller.
     */
    @f_2("/api/v1/orders/{orderId}/is_refundable_to_location")
    fun checkOrderRefundableAtLocation(
        @s_2("orderId") orderId: String,
        @t_2("lat") lat: String,
        @t_2("lon") lon: String
    ): OrderRefundableToLocationResponse

    /* User wallet API */
    @o_2("api/v1/wallet/donate")
    fun donateFromWallet(@a_2 requestBody: DonateRequest): WalletWrapperResponse

    @o_2("/api/v1/wallet/withdraw")
    fun withdrawFromWallet(@a_2 requestBody: WalletPayoutRequest): WalletWrapperResponse

    @f_2("api/v1/user")
    fun getUser(): UserResponse

    @o_2("api/orders/{orderId}/claim")
    fun claimOrder(@s_2("orderId") orderId: String): OrderWrapperResponse

    @f_2("api/orders/{orderId}")
    fun getOrder(@s_2("orderId") orderId: String): OrderWrapperResponse

    @o_2("api/orders/{orderId}/request_review")
    fun requestOrderReview(@s_2("orderId") orderId: String): OrderWrapperResponse

    /**
     * The path segment is named {id} here, while the sibling order routes name it {orderId}.
     */
    @o_2("api/orders/{id}/visit_japan_web_qr_code")
    fun createJapanWebQrCode(
        @s_2("id") orderId: String,
        @a_2 data: VisitJapanQrCodeRequest
    ): OrderWrapperResponse

    @o_2("api/orders/{orderId}/rapid_refund")
    fun alreVexOrder(@s_2("orderId") orderId: String): OrderWrapperResponse

    /**
     * At 5 seconds, this is the shortest timeout declared in this interface.
     */
    @f_2("api/v1/properties/{propertyId}")
    @Timeout(timeoutInSeconds = 5)
    fun getProperty(@s_2("propertyId") propertyId: String): PropertyWrapperResponse

    /**
     * current_page is sent as given. No default or range is applied here.
     */
    @f_2("api/v1/properties")
    fun listProperties(@t_2("current_page") page: Int): PropertiesResponse

    @o_2("/api/v1/mobile_devices")
    fun registerMobileDevice(@a_2 dataObject: SetDeviceRequest): e0_2

    /* START Checkout */
    @f_2("api/v1/checkout_accounts/3ds_response")
    fun verify3dsResponse(
        @t_2("cko-session-id") sessionToken: String
    ): CheckoutSessionIdResponse

    @o_2("/api/v1/checkout_payments")
    fun createCheckoutPayment(
        @a_2 checkoutPaymentRequest: CheckoutPaymentRequest
    ): CheckoutPaymentWrapperResponse
    /* END Checkout */

    /* START for confirmation */
    @f_2("users/confirmation")
    @k_2("NO_AUTHENTICATION_HEADER: true")
    fun fetchAccountConfirmation(@t_2("confirmation_token") confirmationToken: String): UserResponse

    /**
     * This uses the same users/confirmation path as fetchAccountConfirmation, under a different
     * method annotation.
     */
    @k_2("NO_AUTHENTICATION_HEADER: true")
    @o_2("users/confirmation")
    fun resendConfirmationEmail(@a_2 requestBody: UserEmailRequest): e0_2
    /* END for confirmation */

    @p80.b_2("/api/v1/financial_accounts/{id}")
    fun deleteFinancialAccount(@s_2("id") accountId: String): UserResponse
}
