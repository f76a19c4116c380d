/*
 * Provides eight OkHttp interceptors as Koin singletons, so each is built once and then shared.
 * All eight share the Interceptor type, so each binding carries a string qualifier. Consumers must
 * ask for the exact name to tell them apart.
 */
package app.di

import auth.AccessTokenProvider
import auth.AuthInterceptor
import deviceinfo.DeviceInfoInterceptor
import network.AcceptJsonInterceptor
import network.HttpLoggingHolder
import network.LocaleQueryInterceptor
import network.RequestTagErrorInterceptor
import network.TimeZoneQueryInterceptor
import network.TimeoutInterceptor
import okhttp3.Interceptor
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

internal object NetworkModule2
{
  val module: Module = module {
    // A lookup must use this exact string; a misspelled name finds no matching definition rather
    // than a different interceptor.
    single<Interceptor>(qualifier = named("localeQueryParameterInterceptor")) {
      LocaleQueryInterceptor()
    }
    single<Interceptor>(qualifier = named("timezoneQueryParameterInterceptor")) {
      TimeZoneQueryInterceptor()
    }
    single<Interceptor>(qualifier = named("acceptHeaderInterceptor")) {
      AcceptJsonInterceptor()
    }
    single<Interceptor>(qualifier = named("deviceInfoHeadersInterceptor")) {
      DeviceInfoInterceptor(infoProvider = get())
    }
    single<Interceptor>(qualifier = named("authenticationInterceptor")) {
      // The lazy wrapper defers resolving AccessTokenProvider until the interceptor first reads
      // it. Creating this singleton therefore does not require that provider to be resolvable yet.
      AuthInterceptor(accessTokenProvider = lazy { get<AccessTokenProvider>() })
    }
    single<Interceptor>(qualifier = named("loggingInterceptor")) {
      // Being a single, getLogger is called only once, and every consumer shares the returned
      // interceptor.
      HttpLoggingHolder.getLogger()
    }
    single<Interceptor>(qualifier = named("timeoutInterceptor")) {
      TimeoutInterceptor()
    }
    single<Interceptor>(qualifier = named("errorLoggingInterceptor")) {
      RequestTagErrorInterceptor()
    }
  }
}
