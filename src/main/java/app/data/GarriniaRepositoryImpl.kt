/*
 * Creates payout accounts, tokenizes card numbers and fetches recipient requirements through two
 * remote APIs, turning HTTP failures into typed results or exceptions. createTransfer and
 * getRecipientRequirements both flatten the request details with toRequirementMap before sending.
 * createTransfer saves the returned user through userDataSource on success. For createTransfer and
 * getCardToken, a 422 response with a readable body becomes field-level errors, and any other HTTP
 * error is rethrown. getRecipientRequirements instead decodes the error body with kotlinx Json
 * into an error variant, logging along the way, and rethrows when that fails.
 */
package app.data

import app.api.ApiService
import app.api.CardApi
import app.mapping2.UserMapper
import app.repository.GarriNiaApi
import app.repository2.UserDataSource
import app.garrinia.model.GarriniaApiErrorResponse
import app.garrinia.model.GarriniaSingleErrorResponse
import app.garrinia.model.GarriniaValidationErrorResponse
import api.request.CreateTranferwiseAccountRequest
import api.request.RecipientRequirementsRequest
import com.google.gson.Gson
import form.mapping.toCardToken
import form.mapping.toFormSection
import io.brarorix.pie.common.base.logger.NonFatalException
import java.io.IOException
import kotlinx.serialization.json.Json
import logging2.LoggerProvider
import payment2.CardTokenizationRequest
import retrofit2.HttpException
import garrinia.CreateGarriniaAccountResult
import garrinia.GarriniaApiException
import garrinia.GarriniaRecipientRequirements
import garrinia.GarriniaRequest
import garrinia.GarriniaRequestDetails

class GarriniaRepositoryImpl(
    private val pieApi: ApiService,
    private val garriniaApi: CardApi,
    private val gson: Gson,
    private val userDataSource: UserDataSource,
) : GarriNiaApi {

    /**
     * Carries the joined server error text and the original HTTP exception, so the logged
     * non-fatal keeps both the message and the cause.
     */
    private class RequirementsRefreshException(message: String, cause: Throwable): NonFatalException(
        "Error occurred during refreshing garrinia recipient requirements: $message",
        cause
    )

    // Expands dotted parameter keys into nested maps
    private fun GarriniaRequestDetails.toRequirementMap(): Map<String, Any> {
        /**
         * Worked example: params {"address.city": "X", "address.zip": "1", "name": "A"} become
         * {address: {city: X, zip: 1}, name: A, requirement: <payoutOptionType>}.
         */
        val result = mutableMapOf<String, Any>()

        for (key in params.keys) {
            val value = params[key]

            val parts = key.split(".")

            var currentMap = result

            for ((i, part) in parts.withIndex()) {
                // Only the last dotted segment stores the value; every earlier segment descends
                // one level into a nested map.
                if (i == parts.size - 1) {
                    currentMap[part] = value as Any
                } else {
                    // A nested map created by an earlier key with the same prefix is reused, so
                    // sibling keys such as "address.city" and "address.zip" share one parent.
                    if (!currentMap.containsKey(part)) {
                        currentMap[part] = mutableMapOf<String, Any>()
                    }

                    currentMap = currentMap[part] as MutableMap<String, Any>
                }
            }
        }

        /**
         * Written after all params, so it replaces any param whose whole key is "requirement".
         */
        result["requirement"] = payoutOptionType
        return result
    }

    /**
     * Returns null for non-HTTP throwables and for bodies that can't be read or decoded; the
     * caller then rethrows the original throwable.
     */
    private fun Throwable.parseHttpError(): GarriniaRecipientRequirements.GarriniaRecipientRequirementsError? {
        return takeIf { it is HttpException }?.let { throwable ->
            runCatching {
                val httpError = throwable as HttpException

                // Reads the raw error body from the okio buffer as UTF-8 text.
                val body = httpError
                    .response()
                    ?.errorBody()
                    ?.source()
                    ?.buffer
                    ?.readUtf8()

                // A missing body throws inside runCatching, so it is logged and the result becomes
                // null.
                val errorBody = requireNotNull(body)

                // joinErrors flattens the decoded response into the single string that becomes
                // both the log message and the error value.
                Json.decodeFromString(
                    GarriniaApiErrorResponse.serializer(),
                    errorBody
                ).joinErrors()
            }.onFailure {
                LoggerProvider.logger.logError(it)
            }.getOrNull()?.let { requirement ->
                val exception = RequirementsRefreshException(
                    requirement,
                    throwable
                )

                // Even a successfully parsed error is logged as a non-fatal, with the HTTP
                // exception as its cause.
                LoggerProvider.logger.logThrowable(exception)

                GarriniaRecipientRequirements.GarriniaRecipientRequirementsError(requirement)
            }
        }
    }

    override fun createTransfer(
        garriniaRequest: GarriniaRequest
    ): CreateGarriniaAccountResult {
        return try {
            // mapWrapper turns the response into a user, and apply saves that user before the
            // success result is built. A save failure therefore propagates instead of reporting
            // success.
            UserMapper.mapWrapper(pieApi.createGarriniaAccount(
                CreateTranferwiseAccountRequest.createTranferwiseAccountRequest(
                    garriniaRequest.currencyCode,
                    garriniaRequest.details?.payoutOptionType,
                    garriniaRequest.details?.toRequirementMap(),
                )
            )).apply {
                userDataSource.saveUser(this)
            }

            CreateGarriniaAccountResult(
                isSuccess = true,
                errors = emptyMap()
            )
        } catch (exception: HttpException) {
            // string() reads the error body, so it is read only once here and reused below.
            val errorBody = exception.response()?.errorBody()?.string()

            // Only a 422 with a non-blank body is parsed with Gson. Any other status leaves null,
            // which leads to the rethrow below.
            val validationErrors = if (exception.code() == 422 && !errorBody.isNullOrBlank()) {
                gson.fromJson(
                    errorBody,
                    GarriniaValidationErrorResponse::class.java
                )
            } else {
                null
            }

            val validations = validationErrors?.let { errorResponse ->
                buildMap {
                    for (detail in errorResponse.errors) {
                        val field = detail.field
                        val message = detail.message

                        // Entries with a blank field or message are dropped. If the same field
                        // appears twice, put keeps the later message. A 422 whose entries are all
                        // blank still yields a failure result with an empty error map.
                        if (field.isNotBlank() && message.isNotBlank()) {
                            put(field, message)
                        }
                    }
                }
            }

            // null means no 422 validation body was parsed, so the caller receives the original
            // HttpException.
            if (validations == null) {
                throw exception
            }

            CreateGarriniaAccountResult(
                isSuccess = false,
                errors = validations
            )
        }
    }

    @Throws(IOException::class)
    override fun getCardToken(cardNumber: String): String {
        return try {
            val createCardResponse = garriniaApi.createCard(CardTokenizationRequest(cardNumber))
            createCardResponse.toCardToken().token
        } catch (exception: HttpException) {
            val errorBody = exception.response()?.errorBody()?.string()
            val validationErrors =
                if (exception.code() == 422 && !errorBody.isNullOrBlank()) {
                    gson.fromJson(
                        errorBody,
                        GarriniaSingleErrorResponse::class.java
                    )
                } else {
                    null
                }
            // Only a non-blank message is surfaced, keyed under "cardNumber". Every other HTTP
            // failure is rethrown unchanged.
            if (validationErrors != null && validationErrors.error.message.isNotBlank()) {
                throw GarriniaApiException(
                    mapOf("cardNumber" to validationErrors.error.message)
                )
            }
            throw exception
        }
    }

    override fun getRecipientRequirements(
        garriniaRequest: GarriniaRequest
    ): GarriniaRecipientRequirements {
        val requirementsRequest = RecipientRequirementsRequest.create(
            garriniaRequest.currencyCode,
            garriniaRequest.details?.payoutOptionType,
            garriniaRequest.details?.toRequirementMap(),
        )

        // runCatching also catches non-HTTP errors; parseHttpError returns null for those, so they
        // are rethrown as they were.
        return runCatching {
            // Sections for which toFormSection returns null are dropped from the payout options.
            val response = pieApi.getRecipientRequirements(requirementsRequest).mapNotNull {
                it.toFormSection()
            }

            GarriniaRecipientRequirements.GarriniaRecipientRequirementsSuccess(
                payoutOptions = response
            )
        }.getOrElse { throwable ->
            throwable.parseHttpError() ?: throw throwable
        }
    }
}
