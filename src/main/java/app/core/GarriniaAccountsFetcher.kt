package app.core

import garrinia.GarriniaRecipientRequirements
import garrinia.GarriniaRequest

/**
 * GarriniaAccountsFetcherImpl drops email payout options from successful responses.
 */
interface GarriniaAccountsFetcher : (GarriniaRequest) -> GarriniaRecipientRequirements {
  public override operator fun invoke(request: GarriniaRequest): GarriniaRecipientRequirements
}
