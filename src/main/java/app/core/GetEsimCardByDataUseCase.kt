/*
 * Contract resolving a DataPlanOrder to an ESimCard; the result is non-null.
 */
package app.core

import esim.model.DataPlanOrder
import io.brarorix.pie.common.domain.model.esim.ESimCard

interface GetEsimCardByDataUseCase {
    operator fun invoke(dataPlan: DataPlanOrder): ESimCard
}
