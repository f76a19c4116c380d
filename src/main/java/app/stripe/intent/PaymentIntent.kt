package app.stripe.intent

import com.stripe.android.model.StripeIntent
import com.stripe.android.model.q
import com.stripe.android.model.u_2

fun isActionRequired(intent: StripeIntent): Boolean = intent.requiresAction

private val StripeIntent.requiresAction: Boolean
    get() {
        // The when has no else branch, so a new StripeIntent subtype must be handled here before
        // this compiles.
        val requiresAction = when (this) {
            is q -> h0() != null
            is u_2 -> true
        }

        return requiresAction
    }
