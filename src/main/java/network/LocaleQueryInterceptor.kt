package network

import g50.Interceptor
import g50.Response
import java.util.Locale

class LocaleQueryInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Language only, lowercased, e.g. "en" for a US English locale.
        val lang = Locale.getDefault().language.lowercase()
        val urlWithDefaultQueries =
            request.k().k().b("locale", lang).c()
        val requestWithDefaultQueries = request.i().j(urlWithDefaultQueries).b()
        return chain.e(requestWithDefaultQueries)
    }
}
