/*
 * Wires PresignedUploadApi into Koin. The API is built from the Retrofit singleton qualified
 * "amazonApi", which sends requests through the "amazonHttpClient" OkHttpClient using the logging
 * interceptor and 300-second limits; its converter and call-adapter factories are resolved from
 * the graph.
 */
package app.di

import app.api.PresignedUploadApi
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit.SECONDS

val amazonModule = module {
    // factory creates a new API proxy on each injection, while the Retrofit and OkHttpClient
    // behind it stay shared singletons.
    factory {
        get<Retrofit>(named("amazonApi")).create(PresignedUploadApi::class.java)
    }
    single(named("amazonApi")) {
        Retrofit.Builder()
            .baseUrl("https://www.amazon.com")
            .client(get(named("amazonHttpClient")))
            .addConverterFactory(get<Converter.Factory>())
            .addCallAdapterFactory(get<CallAdapter.Factory>())
            .build()
    }
    single(named("amazonHttpClient")) {
        OkHttpClient.Builder()
            .addInterceptor(get<Interceptor>(named("loggingInterceptor")))
            .connectTimeout(300, SECONDS)
            .writeTimeout(300, SECONDS)
            .readTimeout(300, SECONDS)
            .retryOnConnectionFailure(true)
            .build()
    }
}
