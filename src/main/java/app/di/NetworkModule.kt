/*
 * Supplies the singleton Gson converter and synchronous call adapter that Retrofit builders
 * request without a qualifier.
 */
package app.di

import com.google.gson.Gson
import com.jaredsburrows.retrofit2.adapter.synchronous.SynchronousCallAdapterFactory
import com.google.gson.GsonBuilder
import org.koin.dsl.module
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.converter.gson.GsonConverterFactory

val NetworkModule = module {
    single<Converter.Factory> {
        // get() resolves the Gson singleton declared below, because Koin resolves bindings lazily.
        GsonConverterFactory.create(
            get()
        )
    }

    // Lenient mode lets Gson accept JSON that strict parsing rejects.
    single<Gson> { GsonBuilder().setLenient().create() }
    single<CallAdapter.Factory> {
        SynchronousCallAdapterFactory.create()
    }
}
