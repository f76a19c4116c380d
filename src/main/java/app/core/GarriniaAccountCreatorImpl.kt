/*
 * Routes an account-creation request by card type. A request that reports a Chinese card goes to
 * the card-token use case, and any other request goes straight to createTransfer on the
 * repository. That call's result is returned unchanged.
 */
package app.core

import app.repository.GarriNiaApi
import garrinia.CreateGarriniaAccountResult
import garrinia.GarriniaRequest

class GarriniaAccountCreatorImpl(
    private val createGarriniaUnionPayAccountUseCase: GarriniaAccountUseCase,
    private val garriniaRepository: GarriNiaApi
) : GarriniaAccountCreator {

    override operator fun invoke(request: GarriniaRequest): CreateGarriniaAccountResult {
        return if (request.isChineseCard()) {
            createGarriniaUnionPayAccountUseCase(request)
        } else {
            garriniaRepository.createTransfer(request)
        }
    }
}
