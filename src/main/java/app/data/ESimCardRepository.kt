/*
 * Reads cached eSIM cards from the local DAO, and fetches cards, regions and data plans from the
 * API. It also drives the purchase calls against the API. createDataPlanOrder returns a
 * DataPlanOrder, and payForDataPlan, activateESim and refreshESim use only its id. Every card
 * returned by a fulfilment or 3DS call is upserted into the DAO through saveCard. Each purchase
 * method wraps the same way: errors that ApiError.from recognises become a logged
 * ESimPurchaseException, and all others are rethrown unchanged.
 */
package app.data

import api.mapping.ApiError
import api.mapping.formatLocalDate
import api.request.CheckoutPaymentRequest
import api.request.CreateDataPlanOrderRequest
import app.api.ApiService
import app.data.dao.ESimCardDao
import app.repository.ESimRepository
import esim.mapping.toCountry
import esim.mapping.toESimCard
import esim.mapping.toESimDataPlan
import esim.mapping.toPaymentRequirement
import esim.model.DataPlanOrder
import esim.model.Region2
import io.brarorix.pie.common.domain.model.esim.ESimCard
import io.brarorix.pie.common.domain.model.esim.ESimDataPlan
import io.brarorix.pie.common.domain.model.esim.ESimPurchaseException
import java.time.LocalDate
import logging2.LoggerProvider
import rr.toESimCard
import rr.toESimCardEntity
class ESimCardRepository(
    private val pieApi: ApiService,
    private val eSimCardDao: ESimCardDao,
) : ESimRepository {

    /**
     * Reads only the local cache, with no API call; entities whose conversion yields null are
     * dropped.
     */
    override fun getESimCards(): List<ESimCard> = eSimCardDao.getAll().mapNotNull { it.toESimCard() }

    override fun findESimById(id: String): ESimCard? = eSimCardDao.findById(id)?.toESimCard()

    override fun getActiveESimCards(): List<ESimCard> {
        // A null list or null elements are dropped, and the rest are ordered by the natural order
        // of their status.
        val eSimCards = pieApi.listEsims().eSims?.mapNotNull { it?.toESimCard() }?.sortedBy { it.status } ?: emptyList()
        // The cache is replaced rather than merged, so it mirrors exactly this response; an empty
        // or missing server list clears every cached card.
        eSimCardDao.replaceAll(eSimCards.map(ESimCard::toESimCardEntity))
        return eSimCards
    }

    /**
     * Each region from the API is mapped with toCountry, and null entries are skipped.
     */
    override fun getDataPlanPayments(): List<Region2> =
        pieApi.listEsimRegions().regions?.mapNotNull { it?.toCountry() } ?: emptyList()

    /**
     * The same regionCode goes into both the request and the mapping, so each returned plan
     * carries the region it was asked for.
     */
    override fun getDataPlans(regionCode: String): List<ESimDataPlan> =
        pieApi.listEsimDataPlans(regionCode).dataPlans?.mapNotNull { it?.toESimDataPlan(regionCode) } ?: emptyList()

    override fun payForDataPlan(
        creditCardToken: String,
        dataPlanOrder: DataPlanOrder,
    ): String {
        val body = CheckoutPaymentRequest.createCheckoutPaymentRequest(creditCardToken, dataPlanOrder.id)
        return try {
            // The `!!` throws when the response has no checkoutPayment or no redirectLink, and
            // that exception also passes through the catch below.
            pieApi.createCheckoutPayment(body).checkoutPayment?.redirectLink!!
        } catch (e: Throwable) {
            // Only throwables for which ApiError.from gives a result are wrapped and logged;
            // anything else, including a missing-link failure that ApiError.from does not
            // recognise, propagates as thrown.
            if (ApiError.from(e) != null) {
                val exception = ESimPurchaseException("Error occurred when starting eSim purchase", e)
                LoggerProvider.getLogger().logThrowable(exception)
                throw exception
            }
            throw e
        }
    }

    /**
     * Calls the first fulfilment endpoint, while refreshESim calls fulfillDataPlanOrderV2. Both
     * save the returned card before returning it, and both fail when the response carries no eSim.
     */
    override fun activateESim(dataPlanOrder: DataPlanOrder): ESimCard =
        try {
            (pieApi.fulfillDataPlanOrder(dataPlanOrder.id).eSim?.toESimCard())!!.also(::saveCard)
        } catch (e: Throwable) {
            if (ApiError.from(e) != null) {
                val exception = ESimPurchaseException("Error occurred when purchasing free eSim", e)
                LoggerProvider.getLogger().logThrowable(exception)
                throw exception
            }
            throw e
        }

    override fun refreshESim(dataPlanOrder: DataPlanOrder): ESimCard =
        try {
            (pieApi.fulfillDataPlanOrderV2(dataPlanOrder.id).eSim?.toESimCard())!!.also(::saveCard)
        } catch (e: Throwable) {
            if (ApiError.from(e) != null) {
                val exception = ESimPurchaseException("Error occurred when purchasing eSim", e)
                LoggerProvider.getLogger().logThrowable(exception)
                throw exception
            }
            throw e
        }

    override fun getESIMByPaymentId(sessionToken: String): ESimCard? =
        try {
            // The card in the 3DS result is converted first; a missing card throws and nothing is
            // saved.
            pieApi.verify3dsResponse(sessionToken).eSim?.toESimCard()!!.also(::saveCard)
        } catch (e: Throwable) {
            if (ApiError.from(e) != null) {
                val exception = ESimPurchaseException("Error occurred when sending checkout session id", e)
                LoggerProvider.getLogger().logThrowable(exception)
                throw exception
            }
            throw e
        }

    override fun createDataPlanOrder(
        dataPlanId: String,
        startDate: LocalDate,
        eSimId: String?,
    ): DataPlanOrder {
        val request = CreateDataPlanOrderRequest.createDataPlanOrderRequest(
            dataPlanId = dataPlanId,
            startDate = startDate.formatLocalDate("yyyy-MM-dd") ?: "",
            eSimId = eSimId,
        )
        return try {
            // A response without a dataPlanOrder throws at the `!!` rather than returning null.
            pieApi.createDataPlanOrder(request).dataPlanOrder?.toPaymentRequirement()!!
        } catch (e: Throwable) {
            if (ApiError.from(e) != null) {
                val exception = ESimPurchaseException("Error occurred when creating data plan order", e)
                LoggerProvider.getLogger().logThrowable(exception)
                throw exception
            }
            throw e
        }
    }

    /**
     * Upserts by id, inserting the card if the DAO has no row for it and otherwise overwriting
     * that row.
     */
    private fun saveCard(card: ESimCard) {
        val entity = card.toESimCardEntity()
        when (eSimCardDao.findById(card.id)) {
            null -> eSimCardDao.insert(entity)
            else -> eSimCardDao.update(entity)
        }
    }
}
