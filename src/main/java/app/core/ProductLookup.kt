package app.core

import app.wallet.model.SubmitPayoutResult

/**
 * Submits a payout for a string key; the result type is never null.
 */
fun interface ProductLookup : (String?) -> SubmitPayoutResult
