/*
 * Turns a Retrofit HTTP error into a readable message by decoding its error body as
 * ApiErrorResponse, using message and falling back to error. Any other throwable, and any read or
 * parse failure, yields null.
 */
package app.session

import api.response.ApiErrorResponse
import app.ui.support.ErrorDescriber
import kotlinx.serialization.json.Json
import logging2.LoggerProvider
import retrofit2.HttpException

internal class ErrorMessageParser : ErrorDescriber {
    private fun extractErrorMessage(t: HttpException): String? = try {
        // The buffered body is cloned so the original buffer is not consumed. If any step of the
        // chain is null, requireNotNull throws, and the catch below turns that into a logged null.
        val json = requireNotNull(
            t.response()
                ?.errorBody()
                ?.source()
                ?.buffer
                ?.clone()
                ?.readUtf8()
        )
        Json.decodeFromString<ApiErrorResponse>(json).let {
            it.message ?: it.error
        }
    } catch (e: Exception) {
        LoggerProvider.getLogger().logError(e)
        null
    }

    override fun describe(t: Throwable): String? = when (t) {
        is HttpException -> extractErrorMessage(t)
        else -> null
    }
}
