/*
 * Applies a per-method timeout from the Timeout annotation to the connect, read and write phases
 * of a single call. The annotation is found through the Retrofit Invocation tag and cached by a
 * hash of method and URL. Requests without the annotation keep the client's own timeouts.
 */
package network

import okhttp3.Interceptor
import okhttp3.Response
import retrofit2.Invocation
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

class TimeoutInterceptor : Interceptor {
    private val timeoutCache = ConcurrentHashMap<Int, Timeout?>()

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        val requestHash = (request.method + " " + request.url).hashCode()
        val timeout =
            timeoutCache.getOrElse(requestHash) {
                val invocation = request.tag(Invocation::class.java)
                val methodTimeout = invocation?.method()?.getAnnotation(Timeout::class.java)

                // Only annotations that are found get cached, so methods without the annotation
                // are looked up again on each request.
                if (methodTimeout != null) timeoutCache[requestHash] = methodTimeout
                methodTimeout
            } ?: return chain.proceed(request)

        // Seconds are converted to milliseconds for the chain, so 30 becomes 30000.
        val timeoutInMillis = timeout.timeoutInSeconds * 1000

        return chain
            .withConnectTimeout(timeoutInMillis, TimeUnit.MILLISECONDS)
            .withReadTimeout(timeoutInMillis, TimeUnit.MILLISECONDS)
            .withWriteTimeout(timeoutInMillis, TimeUnit.MILLISECONDS)
            .proceed(request)
    }
}
