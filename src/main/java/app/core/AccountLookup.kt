package app.core

import property.model.PropertyBasicData

/**
 * Looks up PropertyBasicData by a string key; the result is never null.
 */
fun interface AccountLookup : (String) -> PropertyBasicData
