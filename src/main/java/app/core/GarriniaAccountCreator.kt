package app.core

import garrinia.CreateGarriniaAccountResult
import garrinia.GarriniaRequest

/**
 * GarriniaAccountCreatorImpl sends Chinese cards through the card-token flow and all others
 * straight through.
 */
interface GarriniaAccountCreator : (GarriniaRequest) -> CreateGarriniaAccountResult {
  public override operator fun invoke(request: GarriniaRequest): CreateGarriniaAccountResult
}
