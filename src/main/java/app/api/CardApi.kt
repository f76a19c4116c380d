/*
 * Declares one Retrofit call that posts card details to v3/card and parses the tokenization
 * result.
 */
package app.api

import app.garrinia.model.CardTokenizationResponse
import retrofit2.http.Body
import retrofit2.http.POST
import payment2.CardTokenizationRequest

interface CardApi {
    @POST("v3/card")
    fun createCard(@Body createCardRequest: CardTokenizationRequest): CardTokenizationResponse
}
