package app.data

import api.mapping.ApiError
import api.mapping.formatLocalDate
import api.request.CheckoutPaymentRequest
import api.request.CreateDataPlanOrderRequest
import app.api.ApiService
import app.data.dao.ESimCardDao
import app.repository.ESimRepository
import conversion.mapToESimCard
import esim.mapping.toCountry
import esim.mapping.toESimCard
import esim.mapping.toESimDataPlan
import esim.mapping.toPaymentRequirement
import esim.model.DataPlanOrder
import esim.model.Region
import io.brarorix.pie.common.domain.model.esim.ESimCard
import io.brarorix.pie.common.domain.model.esim.ESimDataPlan
import io.brarorix.pie.common.domain.model.esim.ESimPurchaseException
import java.time.LocalDate
import logging2.LoggerProvider
import persistence.toDomainESimCard
import persistence.toESimCardEntity

class ESimCardRepository(
    private val pieApi: ApiService,
    private val eSimCardDao: ESimCardDao,
) : ESimRepository {

    /**
     * Stored cards whose entity maps to null are dropped from the list instead of failing the
     * whole read.
     */
    override fun getESimCards(): List<ESimCard> = eSimCardDao.getAll().mapNotNull { it.toDomainESimCard() }

    override fun findESimById(id: String): ESimCard? = eSimCardDao.findById(id)?.toDomainESimCard()

    override fun getActiveESimCards(): List<ESimCard> {
        // A missing body yields an empty list, which the next line then writes over every stored
        // card.
        val eSimCards = pieApi.listEsims().body()?.mapNotNull { it?.toESimCard() }?.sortedBy { it.status } ?: emptyList()
        eSimCardDao.replaceAll(eSimCards.map(ESimCard::toESimCardEntity))
        return eSimCards
    }

    override fun getDataPlanOrders(): List<Region> =
        pieApi.listEsimRegions().body()?.mapNotNull { it?.toCountry() } ?: emptyList()

    override fun getDataPlans(regionCode: String): List<ESimDataPlan> =
        pieApi.listEsimDataPlans(regionCode).body()?.mapNotNull { it?.toESimDataPlan(regionCode) } ?: emptyList()

    override fun payForDataPlan(
        creditCardToken: String,
        dataPlanOrder: DataPlanOrder,
    ): String {
        val body = CheckoutPaymentRequest.create(creditCardToken, dataPlanOrder.id)
        return try {
            // A missing body or link throws through !!, so that failure also passes through the
            // catch below.
            pieApi.createCheckoutPayment(body).body()?.redirectLink!!
        } catch (e: Throwable) {
            // Only errors ApiError.from recognises are wrapped, logged and rethrown as
            // ESimPurchaseException; every other throwable is rethrown unchanged.
            if (ApiError.from(e) != null) {
                val exception = ESimPurchaseException("Error occurred when starting eSim purchase", e)
                LoggerProvider.getLogger().logException(exception)
                throw exception
            }
            throw e
        }
    }

    /**
     * The card is saved only after a non-null card is produced, so a failed call leaves the stored
     * cards untouched.
     */
    override fun activateESim(dataPlanOrder: DataPlanOrder): ESimCard =
        try {
            (pieApi.fulfillDataPlanOrder(dataPlanOrder.id).body()?.toESimCard())!!.also(::saveCard)
        } catch (e: Throwable) {
            if (ApiError.from(e) != null) {
                val exception = ESimPurchaseException("Error occurred when purchasing free eSim", e)
                LoggerProvider.getLogger().logException(exception)
                throw exception
            }
            throw e
        }

    override fun refreshESim(dataPlanOrder: DataPlanOrder): ESimCard =
        try {
            (pieApi.fulfillDataPlanOrderV2(dataPlanOrder.id).body()?.toESimCard())!!.also(::saveCard)
        } catch (e: Throwable) {
            if (ApiError.from(e) != null) {
                val exception = ESimPurchaseException("Error occurred when purchasing eSim", e)
                LoggerProvider.getLogger().logException(exception)
                throw exception
            }
            throw e
        }

    override fun findESimBySession(sessionToken: String): ESimCard =
        try {
            // The 3DS result is converted to a card before the body is read; a null body throws
            // and nothing is saved.
            pieApi.verify3dsResponse(sessionToken).mapToESimCard().body()!!.also(::saveCard)
        } catch (e: Throwable) {
            if (ApiError.from(e) != null) {
                val exception = ESimPurchaseException("Error occurred when sending checkout session id", e)
                LoggerProvider.getLogger().logException(exception)
                throw exception
            }
            throw e
        }

    override fun createDataPlanOrder(
        dataPlanId: String,
        startDate: LocalDate,
        eSimId: String?,
    ): DataPlanOrder {
        val request = CreateDataPlanOrderRequest.create(
            offerId = dataPlanId,
            startDate = startDate.formatLocalDate("yyyy-MM-dd") ?: "",
            esimId = eSimId,
        )
        return try {
            pieApi.createDataPlanOrder(request).body()?.toPaymentRequirement()!!
        } catch (e: Throwable) {
            if (ApiError.from(e) != null) {
                val exception = ESimPurchaseException("Error occurred when creating data plan order", e)
                LoggerProvider.getLogger().logException(exception)
                throw exception
            }
            throw e
        }
    }

    /**
     * Upsert by id: an existing row is updated, otherwise a new one is inserted.
     */
    private fun saveCard(card: ESimCard) {
        val entity = card.toESimCardEntity()
        when (eSimCardDao.findById(card.id)) {
            null -> eSimCardDao.insert(entity)
            else -> eSimCardDao.update(entity)
        }
    }
}
