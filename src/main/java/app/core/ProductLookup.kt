package app.core

import app.wallet.model.Product

/**
 * Looks up a Product by a string key; the result type is never null.
 */
fun interface ProductLookup : (String) -> Product
