/*
 * Creates an account in two stages: it first trades the raw card number for a card token, then
 * sends a rebuilt request to createTransfer. Only the token fetch sits inside runCatching. The
 * fold lambdas run outside it, so exceptions thrown by createTransfer propagate to the caller.
 */
package app.core

import app.repository.GarriNiaApi
import garrinia.CreateGarriniaAccountResult
import garrinia.GarriniaApiException
import garrinia.GarriniaCardToken
import garrinia.GarriniaRequest
import garrinia.GarriniaRequestDetails

class GarriniaAccountUseCaseImpl(private val garriniaRepository: GarriNiaApi): GarriniaAccountUseCase {

    override operator fun invoke(request: GarriniaRequest): CreateGarriniaAccountResult {
        // Null details throw IllegalArgumentException here, before runCatching, so they never
        // become a failed result.
        val details = requireNotNull(request.details)
        // A missing cardNumber throws inside runCatching and is rethrown. Only a
        // GarriniaApiException from the token fetch becomes a failed result.
        return runCatching {
            GarriniaCardToken(garriniaRepository.getCardToken(details.params["cardNumber"]!!))
        }.fold({
            createAccountWithToken(request.currencyCode, details, it.token)
        }, {
            it.toErrorResult()
        })
    }

    private fun Throwable.toErrorResult(): CreateGarriniaAccountResult = when(this) {
        is GarriniaApiException -> CreateGarriniaAccountResult(false, this.errors)
        else -> throw this
    }

    private fun createAccountWithToken(currencyCode: String, details: GarriniaRequestDetails, cardToken: String): CreateGarriniaAccountResult {
        // Remove the card number before adding the card token
        val params = (details.params
            .filterKeys { it != "cardNumber" } + ("cardToken" to cardToken)).toMap()
        // Example: params {cardNumber=4111, name=A} become {name=A, cardToken=T}, and the currency
        // code is carried over unchanged.
        val updatedRequest = GarriniaRequest(currencyCode, details.copy(params = params))

        return garriniaRepository.createTransfer(updatedRequest)
    }
}
