/*
 * Registers a Koin module that supplies one shared EuiccEnabledChecker wherever an
 * EuiccEnabledSource is requested.
 */
package app.card

import app.res.EuiccEnabledChecker
import app.res.EuiccEnabledSource
import org.koin.dsl.module

object CardModule {

    val cardModule = module {

        single<EuiccEnabledSource> {
            EuiccEnabledChecker(
                context = get()
            )
        }
    }
}
