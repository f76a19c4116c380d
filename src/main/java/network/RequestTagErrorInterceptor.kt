/*
 * Reports failures of calls made through service methods annotated with RequestTag to the shared
 * logger, and passes the request on unchanged. The annotation is found through the Retrofit
 * Invocation tag and cached by a hash of method and URL. Requests without the annotation go
 * straight through. Non-successful HTTP codes and thrown errors are both reported, and the
 * response is then returned or the error rethrown.
 */
package network

import okhttp3.Interceptor
import okhttp3.Response
import logging2.LoggerProvider
import retrofit2.Invocation
import java.util.concurrent.ConcurrentHashMap

class RequestTagErrorInterceptor : Interceptor {
    /**
     * Keyed by the hash of request.method and request.url; only found tags are stored.
     */
    private val tagCache = ConcurrentHashMap<Int, RequestTag?>()

    private fun reportError(message: String) {
        val logger = LoggerProvider.getLogger()
        logger.logError(ReportedRequestException(message))
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        val requestHash = "${request.method} ${request.url}".hashCode()
        val requestTag =
            tagCache.getOrElse(requestHash) {
                val invocation = request.tag(Invocation::class.java)
                val tag = invocation?.method()?.getAnnotation(RequestTag::class.java)

                // Only non-null tags are stored, so requests without the annotation repeat the
                // reflective lookup on every call.
                if (tag != null) tagCache[requestHash] = tag
                tag
            }

        val tagName = requestTag?.requestTag ?: return chain.proceed(request)

        try {
            val response = chain.proceed(request)
            // When isSuccessful is false the error is logged, but the response is still returned.
            if (!response.isSuccessful) {
                reportError("Non successful request: $tagName, httpCode: ${response.code}")
            }
            return response
        } catch (ex: Throwable) {
            reportError("Exception during request: $tagName, reason: $ex")
            // The error is rethrown after it is reported, so callers still see the original
            // failure.
            throw ex
        }
    }

    private class ReportedRequestException(
        override val message: String,
    ) : RuntimeException(message)
}
