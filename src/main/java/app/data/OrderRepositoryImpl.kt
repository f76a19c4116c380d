/*
 * Serves orders by combining remote API calls with a local DAO cache and a proof data source. Most
 * remote fetches or changes map the response to a domain Order, fail if the mapping yields null,
 * then store the order through saveOrder. Reads from the cache rebuild domain orders by attaching
 * proofs looked up by the entity's needed-proof ids. Observing wraps DAO flows in small Flow and
 * FlowCollector classes that either convert each entity or reduce each list emission to a Unit
 * signal. Claim failures with HTTP 422 are decoded into typed claim errors instead of being
 * thrown.
 */
package app.data

import android.location.Location
import api.mapping.ApiError
import app.api.ApiService
import api.request.VisitJapanQrCodeRequest
import app.claims.ClaimOrderErrorResponse
import app.claims.ClaimType
import app.data.dao.OrderDao
import app.mapping.mapOrderList
import app.mapping.mapOrderResponse
import app.order.OrderEntity
import app.repository.OrderRepository
import app.repository2.ProofDataSource
import app.wallet.mapper2.toDomain
import app.wallet.mapper2.toDto
import io.brarorix.pie.common.base.logger.NonFatalException
import io.brarorix.pie.common.domain.model.order.ClaimOrderResult
import io.brarorix.pie.common.domain.model.order.AlreVexException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.Json
import logging2.logger
import order.Order
import retrofit2.HttpException
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Locale

/**
 * Holds no state of its own, so every read and write goes through the three injected sources.
 */
class OrderRepositoryImpl(
    private val pieApi: ApiService,
    private val orderDao: OrderDao,
    private val proofDataSource: ProofDataSource
): OrderRepository {

    /**
     * Returns null when no cached row exists. A hit is converted through toOrderModel, so its
     * proofs are read from proofDataSource at call time.
     */
    override fun getOrder(orderId: String): Order? {
        return orderDao.getById(orderId)
            ?.let { orderEntity ->
                toOrderModel(orderEntity)
            }
    }

    override fun getOrderStatus(orderId: String): Order {
        val order = try {
            // A null mapping result makes requireNotNull throw inside the try, so that failure
            // also passes through the catch below.
            pieApi.alreVexOrder(orderId)
                .let { orderRes ->
                    requireNotNull(orderRes.mapOrderResponse())
                }
        } catch (t: Throwable) {
            // Failures that ApiError recognises are logged and rethrown as AlreVexException,
            // with the original as the cause. Any other throwable is rethrown unchanged.
            val apiError = ApiError.from(t)
            if (apiError != null) {
                val exception = AlreVexException(
                    "Error occurred when requesting rapid refund",
                    t
                )
                logger.logThrowable(exception)
                throw exception
            } else {
                throw t
            }
        }
        // Reached only after a successful fetch, so a failed request leaves the cached order
        // untouched.
        saveOrder(order)
        return order
    }

    /**
     * Reads only the cache. Each entity gets its own proof lookup in toOrderModel, so ten stored
     * orders mean ten getProofsByIds calls.
     */
    override fun getOrders(): List<Order> {
        return orderDao.getAll().map { toOrderModel(it) }
    }

    @Suppress("TooGenericExceptionCaught")
    private fun parseClaimError(t: Throwable): ClaimOrderResult.ClaimOrderError? {
        var error: ClaimOrderResult.ClaimOrderError? = null
        if (t is HttpException && t.code() == 422) {
            try {
                // Reads a clone of the source's buffer, so the buffer itself is not drained. A
                // null anywhere in the chain makes requireNotNull below throw, which is logged and
                // leaves error null.
                val body = t.response()
                    ?.errorBody()
                    ?.source()
                    ?.buffer
                    ?.clone()
                    ?.readUtf8()
                val apiResponse = Json.decodeFromString(ClaimOrderErrorResponse.serializer(), requireNotNull(body))

                // An errorCode that matches none of the three ClaimType codes leaves error null,
                // and the HttpException is then rethrown by claimOrder.
                when (apiResponse.errorCode) {
                    ClaimType.COUNTRY_OF_RESIDENCE_CLAIM.code -> {
                        // Assumed all those values going to be present
                        error = ClaimOrderResult.ClaimOrderError.CountryOfResidenceError(
                            propertyName = requireNotNull(apiResponse.propertyName),
                            countryOfResidence = requireNotNull(apiResponse.countryOfResidence),
                            countryOfPurchase = requireNotNull(apiResponse.countryOfPurchase)
                        )
                    }
                    ClaimType.INTER_SCANDINAVIAN_CLAIM.code -> {
                        // Assumed all those values going to be present
                        error = ClaimOrderResult.ClaimOrderError.InterScandinavianError(
                            propertyName = requireNotNull(apiResponse.propertyName),
                            countryOfResidence = requireNotNull(apiResponse.countryOfResidence),
                            countryOfPurchase = requireNotNull(apiResponse.countryOfPurchase)
                        )
                    }
                    ClaimType.MISSING_COUNTRY_OF_RESIDENCE.code -> {
                        error = ClaimOrderResult.ClaimOrderError.MissingCountryOfResidenceError
                    }
                }
            } catch (t: Throwable) {
                // A missing body, undecodable JSON or a required field that is null all end here.
                // If a requireNotNull fails, the assignment in that branch never happens, so error
                // stays null.
                logger.logError(t)
            }

            if (error != null) {
                // Here t is the HttpException again, because the catch variable above shadows it
                // only inside the catch block.
                logger.logThrowable(ClaimOrderException(error, t))
            }
        }
        return error
    }

    /**
     * On success the mapped order is wrapped in a result and, unlike the other remote calls, is
     * not cached. For example, a 422 carrying the MISSING_COUNTRY_OF_RESIDENCE code returns
     * MissingCountryOfResidenceError, while a 500 response is rethrown.
     */
    override fun claimOrder(claimCodeOrId: String): ClaimOrderResult {
        return try {
            ClaimOrderResult.ClaimOrderSuccess(
                requireNotNull(pieApi.claimOrder(claimCodeOrId).mapOrderResponse())
            )
        } catch (t: Throwable) {
            // A null mapping result also lands here as an IllegalArgumentException.
            // parseClaimError returns null for it, so it is rethrown.
            parseClaimError(t) ?: throw t
        }
    }

    /**
     * Sends the review request and caches the order the server returns. The caller gets nothing
     * back.
     */
    override fun cancelOrder(orderId: String) {
        pieApi.requestOrderReview(orderId)
            .let { orderRes ->
                requireNotNull(orderRes.mapOrderResponse())
            }
            .also { order ->
                saveOrder(order)
            }
    }

    /**
     * Always hits the network, and the cached copy is refreshed with the result.
     */
    override fun getOrderDetails(orderId: String): Order {
        return pieApi.getOrder(orderId)
            .let { orderResponse ->
                requireNotNull(orderResponse.mapOrderResponse())

            }.also { order ->
                saveOrder(order)
            }
    }

    override fun checkInAtLocation(orderId: String, location: Location): Boolean {
        // Keeps up to 14 fraction digits and drops trailing zeros. Locale.US symbols force '.' as
        // the decimal separator on any device locale, so a latitude of 51.5 is sent as "51.5".
        val df: NumberFormat = DecimalFormat("###.##############", DecimalFormatSymbols.getInstance(
            Locale.US))
        return pieApi.checkOrderRefundableAtLocation(
            orderId = orderId,
            lat = df.format(location.latitude),
            lon = df.format(location.longitude)
        ).isRefundable ?: false
    }

    /**
     * Full refresh of the cache. Proofs are cleared first, then the new orders' proofs are saved,
     * then the DAO contents are replaced with the mapped list. The clear runs before the save, so
     * it cannot touch the proofs just written.
     */
    override fun getUserOrders(): List<Order> {
        return pieApi.listOrders()
            .let { ordersResponse ->
                ordersResponse.mapOrderList()
            }
            .also { orders ->
                proofDataSource.clearTripAndOrderProofs()
                proofDataSource.saveOrderProofs(orders)
                orderDao.replaceAll(orders.map {
                    it.toDto()
                })
            }
    }

    /**
     * Emits null while no row exists for orderId, otherwise the converted order. Proofs are looked
     * up again on each DAO emission.
     */
    override fun observeOrder(orderId: String): Flow<Order?> {
        return OrderUpdatesFlow(orderDao.observeById(orderId), this)
    }

    /**
     * Sends the QR code for the order and caches the order returned by the server.
     */
    override fun updateOrder(orderId: String, qrCode: String) {
        pieApi.createJapanWebQrCode(orderId, VisitJapanQrCodeRequest(qrCode))
            .let { orderRes ->
                requireNotNull(orderRes.mapOrderResponse())
            }
            .also { order ->
                saveOrder(order)
            }
    }

    /**
     * Consumers get only a signal that the stored orders changed, not the data, and must re-read
     * them, for example with getOrders.
     */
    override fun getOrdersFlow(): Flow<Unit> {
        return OrdersUpdatedEventsFlow(orderDao.observeAll())
    }

    override fun saveOrders(orders: List<Order>) {
        // An empty list skips both writes. Unlike getUserOrders, nothing already stored is
        // removed.
        if(orders.isNotEmpty()) {
            proofDataSource.saveOrderProofs(orders)
            orderDao.saveAll(
                orders.map { it.toDto() }
            )
        }
    }

    /**
     * The proof is stored before the row is upserted, so an observer triggered by the upsert looks
     * up proofs that are already saved.
     */
    private fun saveOrder(order: Order) {
        proofDataSource.saveOrderProof(order)
        orderDao.upsert(order.toDto())
    }

    /**
     * Proofs are matched by the ids listed in entity.proofsNeededToSubmit.
     */
    private fun toOrderModel(entity: OrderEntity): Order {
        return entity.toDomain(proofDataSource.getProofsByIds(entity.proofsNeededToSubmit))
    }

    /**
     * Non-fatal exception whose message embeds the formatted claim error. It is created only for
     * logging in parseClaimError.
     */
    private class ClaimOrderException(
        claimOrderError: ClaimOrderResult.ClaimOrderError,
        cause: Throwable
    ) : NonFatalException(
        "Error occurred during claiming order: ${formatError(claimOrderError)}",
        cause
    ) {

        private companion object {

            private fun formatError(error: ClaimOrderResult.ClaimOrderError): String {
                return when (error) {
                    is ClaimOrderResult.ClaimOrderError.CountryOfResidenceError ->
                        "CountryOfResidenceError (propertyName: ${error.propertyName}, countryOfResidence: ${error.countryOfResidence}, countryOfPurchase: ${error.countryOfPurchase})"

                    is ClaimOrderResult.ClaimOrderError.InterScandinavianError ->
                        "InterScandinavianError (propertyName: ${error.propertyName}, countryOfResidence: ${error.countryOfResidence}, countryOfPurchase: ${error.countryOfPurchase})"

                    ClaimOrderResult.ClaimOrderError.MissingCountryOfResidenceError ->
                        "MissingCountryOfResidenceError"
                }
            }
        }
    }

    /**
     * Cold wrapper: each collect subscribes to the DAO flow anew and converts every entity through
     * the repository.
     */
    private class OrderUpdatesFlow(
        private val source: Flow<OrderEntity?>,
        private val repository: OrderRepositoryImpl
    ) : Flow<Order?> {

        override suspend fun collect(collector: FlowCollector<Order?>) {
            source.collect(OrderUpdatesCollector(collector, repository))
        }
    }

    private class OrdersUpdatedEventsFlow(
        private val source: Flow<List<OrderEntity>>
    ) : Flow<Unit> {

        override suspend fun collect(collector: FlowCollector<Unit>) {
            source.collect(OrdersUpdatedEventsCollector(collector))
        }
    }

    /**
     * Created only by OrderUpdatesFlow, with a collector of Order?.
     */
    private class OrderUpdatesCollector<T>(
        private val collector: FlowCollector<T>,
        private val repository: OrderRepositoryImpl
    ) : FlowCollector<OrderEntity?> {

        override suspend fun emit(value: OrderEntity?) {
            collector.emit(value?.let { entity -> repository.toOrderModel(entity) } as T)
        }
    }

    /**
     * Every list emission, including an empty list, becomes exactly one Unit.
     */
    private class OrdersUpdatedEventsCollector(
        private val collector: FlowCollector<Unit>,
    ) : FlowCollector<List<OrderEntity>> {

        override suspend fun emit(value: List<OrderEntity>) {
            collector.emit(Unit)
        }
    }
}
