/*
 * Koin module that builds ApiService the same way. Qualifier strings tie the factory to its own
 * Retrofit and that Retrofit to its own OkHttpClient, so these singletons stay apart from other
 * modules' clients. Each request passes through eight interceptors taken from the container. All
 * eight and the "pieApiUrl" string must be bound before the first ApiService is resolved.
 */
package app.di

import app.api.ApiService
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.koin.core.qualifier.qualifier
import org.koin.dsl.module
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit

val PieModule = module {
    factory<ApiService> { get<Retrofit>(qualifier = qualifier("pieApi")).create(ApiService::class.java) }

    single<Retrofit>(qualifier = qualifier("pieApi")) {
        Retrofit.Builder()
            .baseUrl(get<String>(qualifier = qualifier("pieApiUrl")))
            .client(get<OkHttpClient>(qualifier = qualifier("pieHttpClient")))
            .addConverterFactory(get<Converter.Factory>())
            .addCallAdapterFactory(get<CallAdapter.Factory>())
            .build()
    }

    single<OkHttpClient>(qualifier = qualifier("pieHttpClient")) {
        OkHttpClient.Builder()
            .addInterceptor(get<Interceptor>(qualifier = qualifier("localeQueryParameterInterceptor")))
            .addInterceptor(get<Interceptor>(qualifier = qualifier("timezoneQueryParameterInterceptor")))
            .addInterceptor(get<Interceptor>(qualifier = qualifier("acceptHeaderInterceptor")))
            .addInterceptor(get<Interceptor>(qualifier = qualifier("deviceInfoHeadersInterceptor")))
            .addInterceptor(get<Interceptor>(qualifier = qualifier("authenticationInterceptor")))
            .addInterceptor(get<Interceptor>(qualifier = qualifier("timeoutInterceptor")))
            .addInterceptor(get<Interceptor>(qualifier = qualifier("loggingInterceptor")))
            .addInterceptor(get<Interceptor>(qualifier = qualifier("errorLoggingInterceptor")))
            .connectTimeout(300, TimeUnit.SECONDS)
            .writeTimeout(300, TimeUnit.SECONDS)
            .readTimeout(300, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .build()
    }
}
