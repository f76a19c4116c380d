package app.api

import app.garrinia.model.CardTokenizationResponse
import p80.a_2
import p80.o_2
import payment2.CardTokenizationRequest

interface CardApi {
    /**
     * This path carries a v3 segment, unlike the v1 and v2 paths in ApiService.
     */
    @o_2("v3/card")
    fun createCard(@a_2 createCardRequest: CardTokenizationRequest): CardTokenizationResponse
}
