package network

import android.icu.util.TimeZone
import android.os.Build
import g50.Interceptor
import g50.Response

class TimeZoneQueryInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        val timeZoneId =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                TimeZone.getDefault().id
            } else {
                java.util.TimeZone.getDefault().id
            }

        // The zone ID is sent as tz, e.g. "Europe/Berlin".
        val urlWithDefaultQueries =
            request
                .k()
                .k()
                .b("tz", timeZoneId)
                .c()
        val requestWithDefaultQueries = request.i().j(urlWithDefaultQueries).b()
        return chain.e(requestWithDefaultQueries)
    }
}
