package app.core

import garrinia.CreateGarriniaAccountResult
import garrinia.GarriniaRequest

/**
 * GarriniaAccountUseCaseImpl requires request details that hold a cardNumber param.
 */
interface GarriniaAccountUseCase: (GarriniaRequest) -> CreateGarriniaAccountResult {

  public override operator fun invoke(request: GarriniaRequest): CreateGarriniaAccountResult
}
