/*
 * Returns a key's value only when it is present and a String, otherwise null.
 */
package app.deeplink

import org.json.JSONObject

internal fun JSONObject.getStringOrNull(key: String) = readStringOrNull(key)

private fun JSONObject.readStringOrNull(key: String) =
    if (has(key)) get(key) as? String else null
