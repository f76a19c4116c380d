/*
 * Turns a Retrofit HttpException into an ApiError by decoding its error body as an ErrorResponse
 * and mapping the status code to an ErrorType. Returns null for any other throwable, or when the
 * body is missing, fails to decode or has neither detail nor title.
 */
package api.mapping

import api.response.ErrorResponse
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import logging2.LoggerProvider
import retrofit2.HttpException

data class ApiError(val message: String, val type: ErrorType) {

    companion object ApiErrorFactory {
        fun from(t: Throwable): ApiError? {
            if (t !is HttpException) {
                return null
            }

            val message = try {
                // Raw text of the HTTP error body
                val rawResponse = requireNotNull(t.response()?.errorBody()?.source()?.buffer?.clone()?.readUtf8())
                val response = Json.decodeFromString<ErrorResponse>(rawResponse)
                response.detail ?: response.title
            } catch (ex: Exception) {
                LoggerProvider.logger.logError(ex)
                null
            }

            if (message == null) {
                return null
            }

            val code = t.code()
            // Only 400 and 422 get their own type, so 404 or 500 become OTHER.
            val type = when (code) {
                400 -> ErrorType.BAD_REQUEST
                422 -> ErrorType.UNPROCESSABLE_CONTENT
                else -> ErrorType.OTHER
            }

            return ApiError(message, type)
        }
    }
}
