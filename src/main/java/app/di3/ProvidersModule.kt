/*
 * Supplies shared values from companion functions: the application as a Context, an s_2 from
 * s_2.s.a, a publishable key lambda, a fixed false flag and an empty set.
 */
package app.di3

import android.app.Application
import android.content.Context
import gk.s_2

interface ProvidersModule {

    companion object ModuleProviders {

        /**
         * The returned lambda repeats the s_2.s.a(appContext).c() lookup each time it is invoked,
         * not once when provided.
         */
        fun providePublishableKey(appContext: Context): () -> String {
            return {
                s_2.s.a(appContext).c()
            }
        }

        fun isDebug(): Boolean {
            return false
        }

        fun provideStripeSdk(appContext: Context): s_2 {
            return s_2.s
                .a(appContext)
        }

        fun provideContext(application: Application): Context {
            return application
        }

        fun provideExcludedStrings(): Set<String> {
            return setOf<String>()
        }
    }

}
