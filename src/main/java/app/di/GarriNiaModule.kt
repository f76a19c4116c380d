/*
 * Wires CardApi to its own Retrofit and OkHttpClient singletons, each kept apart by a named
 * qualifier. A CardApi request resolves the qualified Retrofit, which pulls in the qualified
 * client and the unqualified converter and call-adapter factories. Every CardApi therefore shares
 * one client setup.
 */
package app.di

import app.api.CardApi
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit

val GarriNiaModule = module {

    factory<CardApi>() {
        get<Retrofit>(named("garriniaApi")).create(CardApi::class.java)
    }

    // The qualifiers keep this client, URL and Retrofit apart from other unqualified bindings. The
    // URL string must be registered as garriniaApiUrl.
    single<Retrofit>(qualifier = named("garriniaApi")) {
        Retrofit.Builder()
            .baseUrl(get<String>(named("garriniaApiUrl")))
            .client(get<OkHttpClient>(named("garriniaHttpClient")))
            .addConverterFactory(get<Converter.Factory>())
            .addCallAdapterFactory(get<CallAdapter.Factory>())
            .build()
    }

    single<OkHttpClient>(qualifier = named("garriniaHttpClient")) {
        // Connect, write and read each time out after 300 seconds, and failed connections are
        // retried. A loggingInterceptor binding must be registered.
        OkHttpClient.Builder()
            .addInterceptor(get<Interceptor>(named("loggingInterceptor")))
            .connectTimeout(300L, TimeUnit.SECONDS)
            .writeTimeout(300L, TimeUnit.SECONDS)
            .readTimeout(300L, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .build()
    }
}
