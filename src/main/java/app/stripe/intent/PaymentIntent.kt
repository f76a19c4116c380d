/*
 * Reports whether a Stripe payment or setup intent still has a pending next action, which holds
 * when its nextActionData is non-null.
 */
package app.stripe.intent

import com.stripe.android.model.StripeIntent
import com.stripe.android.model.PaymentIntent
import com.stripe.android.model.SetupIntent

fun isActionRequired(intent: StripeIntent): Boolean = intent.requiresAction

private val StripeIntent.requiresAction: Boolean
    get() {
        val requiresAction = when (this) {
            is PaymentIntent -> nextActionData != null
            is SetupIntent -> nextActionData != null
        }

        return requiresAction
    }
