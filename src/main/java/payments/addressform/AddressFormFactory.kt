/*
 * Builds a kn.c_2 from an address repository, a context, a merchant name and two maps of field
 * values keyed by g0_2. It adds the country codes read from gn.a_2.b_2.a.
 */
package payments.addressform

import android.content.Context
import com.stripe.android.model.StripeIntent
import com.stripe.android.model.q
import pn.a_2
import qn.g0_2

object AddressFormFactory {

    fun createController(
        addressRepository: a_2,
        context: Context,
        merchantName: String,
        stripeIntent: StripeIntent?,
        initialValues: Map<g0_2, String>,
        shippingValues: Map<g0_2, String>?
    ): kn.c_2 {

        // A null intent, or one that is not q, skips this block; fn.b_2 is constructed only when
        // both a() and Q1() are non-null.
        if (stripeIntent is q) {
            val accountId = stripeIntent.a()
            val customerId = stripeIntent.Q1()
            if (null != accountId && null != customerId) {
                // built but not passed on
                fn.b_2(accountId, customerId)
            }
        }

        val countryCodes = gn.a_2.b_2.a
        // Arguments are positional, so their order must match the kn.c_2 constructor; a null
        // shippingValues is forwarded as is.
        val args = kn.c_2(
            addressRepository,
            initialValues,
            shippingValues,
            null,
            false,
            merchantName,
            context,
            countryCodes
        )
        return args
    }
}
