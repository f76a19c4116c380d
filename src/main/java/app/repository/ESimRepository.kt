/*
 * Declares eSIM card queries, data plan lookup by region, and a sequence of calls:
 * createDataPlanOrder returns the order that activateESim, refreshESim and payForDataPlan each
 * take.
 */
package app.repository

import io.brarorix.pie.common.domain.model.esim.ESimCard
import io.brarorix.pie.common.domain.model.esim.ESimDataPlan
import esim.model.DataPlanOrder
import esim.model.Region2
import java.time.LocalDate

interface ESimRepository {
    fun getESimCards(): List<ESimCard>

    fun getActiveESimCards(): List<ESimCard>

    /**
     * eSimId is nullable, so an order can be created without naming a card.
     */
    fun createDataPlanOrder(dataPlanId: String, startDate: LocalDate, eSimId: String?): DataPlanOrder

    fun activateESim(dataPlanOrder: DataPlanOrder): ESimCard

    fun refreshESim(dataPlanOrder: DataPlanOrder): ESimCard

    fun getDataPlanPayments(): List<Region2>

    fun findESimById(id: String): ESimCard?

    fun payForDataPlan(creditCardToken: String, dataPlanOrder: DataPlanOrder): String

    fun getESIMByPaymentId(sessionToken: String): ESimCard?

    fun getDataPlans(regionCode: String): List<ESimDataPlan>
}
