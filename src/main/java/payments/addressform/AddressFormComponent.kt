/*
 * Declares a component whose formDescriptor returns an h_2. It is built through a chained builder
 * that takes a scope, a u1_2 form spec, initial and shipping values keyed by g0_2, a StripeIntent
 * and a nullable merchant name.
 */
package payments.addressform

import com.stripe.android.model.StripeIntent
import fn.h_2
import hn.u1_2
import n40.m0_2
import qn.g0_2

interface AddressFormComponent {

    fun formDescriptor(): h_2

    interface AddressFormComponentBuilder {

        fun withViewModelScope(viewModelScope: m0_2): AddressFormComponentBuilder

        fun withFormSpec(formSpec: u1_2): AddressFormComponentBuilder

        /**
         * Initial and shipping values use the same key type, so one field key can appear in both
         * maps.
         */
        fun withInitialValues(initialValues: Map<g0_2, String>): AddressFormComponentBuilder

        fun withShippingAddress(shippingAddress: Map<g0_2, String>): AddressFormComponentBuilder

        fun withStripeIntent(stripeIntent: StripeIntent): AddressFormComponentBuilder

        fun withMerchantName(merchantName: String?): AddressFormComponentBuilder

        fun build(): AddressFormComponent
    }
}
