/*
 * Adds the device's default time zone ID as a tz query parameter to every request URL, then
 * proceeds with the rewritten request.
 */
package network

import android.icu.util.TimeZone
import android.os.Build
import okhttp3.Interceptor
import okhttp3.Response

class TimeZoneQueryInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        val timeZoneId =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                TimeZone.getDefault().id
            } else {
                java.util.TimeZone.getDefault().id
            }

        val urlWithDefaultQueries =
            request
                .url
                .newBuilder()
                .addQueryParameter("tz", timeZoneId)
                .build()
        val requestWithDefaultQueries = request.newBuilder().url(urlWithDefaultQueries).build()
        return chain.proceed(requestWithDefaultQueries)
    }
}
