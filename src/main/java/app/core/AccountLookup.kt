package app.core

import property.model.PropertyBasicData

/**
 * Looks up PropertyBasicData by a string key; null when none is found.
 */
fun interface AccountLookup : (String) -> PropertyBasicData?
