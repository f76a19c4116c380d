/*
 * Declares a component built from a SavedStateHandle and c_2.e_2 args through a chained builder;
 * the built component returns a c_2.
 */
package app.di3

import androidx.lifecycle.SavedStateHandle
import com.stripe.android.paymentsheet.paymentdatacollection.polling.c_2

interface PaymentDataCollectionComponent {
    fun builder(): c_2

    interface PaymentDataCollectionBuilder {
        fun withHandle(handle: SavedStateHandle): PaymentDataCollectionBuilder

        fun withArgs(args: c_2.e_2): PaymentDataCollectionBuilder

        fun build(): PaymentDataCollectionComponent
    }
}
