/*
 * Declares the app component, whose chained builder takes an Application, an i0_2 and a tm.c_2.a_2
 * before build. The built component supplies the payment data collection builder.
 */
package app.di3

import android.app.Application
import n40.i0_2

interface AppComponent {

    fun builder(): PaymentDataCollectionComponent.PaymentDataCollectionBuilder

    interface AppComponentBuilder {

        fun withApplication(
            application: Application,
        ): AppComponentBuilder

        fun withDispatcher(
            dispatcher: i0_2,
        ): AppComponentBuilder

        fun withConfig(
            config: tm.c_2.a_2,
        ): AppComponentBuilder

        fun build(): AppComponent
    }
}
