/*
 * Adds a locale query parameter to every request URL before passing the request down the chain,
 * using the default locale's language code in lowercase.
 */
package network

import okhttp3.Interceptor
import okhttp3.Response
import java.util.Locale

class LocaleQueryInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val lang = Locale.getDefault().language.lowercase()
        val urlWithDefaultQueries =
            request.url.newBuilder().addQueryParameter("locale", lang).build()
        val requestWithDefaultQueries = request.newBuilder().url(urlWithDefaultQueries).build()
        return chain.proceed(requestWithDefaultQueries)
    }
}
