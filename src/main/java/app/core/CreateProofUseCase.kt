/*
 * Contract that sets a proof's exit date and travel type, returning nothing.
 */
package app.core

import java.time.LocalDate
import io.brarorix.pie.common.domain.model.proof.option.TravelTypeOption

interface CreateProofUseCase {
    operator fun invoke(proofId: String, exitDate: LocalDate, travelType: TravelTypeOption)
}
