/*
 * Fetches recipient requirements from the repository. A success result is rebuilt with every
 * payout option of type "email" removed, so an all-email list leaves an empty one. Every other
 * result type is returned exactly as received.
 */
package app.core

import app.repository.GarriNiaApi
import garrinia.GarriniaRecipientRequirements
import garrinia.GarriniaRecipientRequirements.GarriniaRecipientRequirementsSuccess
import garrinia.GarriniaRequest

class GarriniaAccountsFetcherImpl(private val garriniaRepository: GarriNiaApi):
    GarriniaAccountsFetcher {

    override operator fun invoke(request: GarriniaRequest): GarriniaRecipientRequirements {
        return when (val result = garriniaRepository.getRecipientRequirements(request)) {
            is GarriniaRecipientRequirementsSuccess -> {
                // Filter out any email options
                val filteredOptions = result.payoutOptions.filterNot { it.type == "email" }
                GarriniaRecipientRequirementsSuccess(filteredOptions)
            }
            else -> {
                result
            }
        }
    }
}
