/*
 * Contract resolving a DataPlanOrder to an ESimCard, or null when none results.
 */
package app.core

import esim.model.DataPlanOrder
import io.brarorix.pie.common.domain.model.esim.ESimCard

interface GetEsimCardByOrderUseCase {
    operator fun invoke(dataPlanOrder: DataPlanOrder): ESimCard?
}
