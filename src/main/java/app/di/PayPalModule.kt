/*
 * Koin module that builds the OAuthApi client. A shared OkHttpClient with logging and five-minute
 * timeouts feeds a shared Retrofit, whose base URL comes from the "payPalApiUrl" string binding.
 * Resolving it needs that URL, the logging interceptor and unqualified converter and call adapter
 * factories bound in some loaded module.
 */
package app.di

import app.api.OAuthApi
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.koin.core.qualifier.qualifier
import org.koin.dsl.module
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit

val PayPalModule = module {
    // Factory scope gives each injection a new proxy, but every proxy comes from the one qualified
    // Retrofit singleton.
    factory<OAuthApi> { get<Retrofit>(qualifier = qualifier("payPalApi")).create(OAuthApi::class.java) }

    single<Retrofit>(qualifier = qualifier("payPalApi")) {
        Retrofit.Builder()
            .baseUrl(get<String>(qualifier = qualifier("payPalApiUrl")))
            .client(get<OkHttpClient>(qualifier = qualifier("paypalHttpClient")))
            .addConverterFactory(get<Converter.Factory>())
            .addCallAdapterFactory(get<CallAdapter.Factory>())
            .build()
    }

    single<OkHttpClient>(qualifier = qualifier("paypalHttpClient")) {
        OkHttpClient.Builder()
            .addInterceptor(get<Interceptor>(qualifier = qualifier("loggingInterceptor")))
            .connectTimeout(300, TimeUnit.SECONDS)
            .writeTimeout(300, TimeUnit.SECONDS)
            .readTimeout(300, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .build()
    }
}
