/*
 * Converts a RegionResponse into a Region2, or into null when name, code or enabled is missing.
 * infoTitle and infoText pass through as given, even when absent.
 */
package esim.mapping

import api.mapping.requireValue
import app.dataplan.RegionResponse
import esim.model.Region2

internal fun RegionResponse.toCountry(): Region2? {
    val displayName = requireValue(name, "name", this) ?: return null
    val code = requireValue(code, "code", this) ?: return null
    val enabled = requireValue(enabled, "enabled", this) ?: return null
    return Region2(
        name = displayName,
        code = code,
        enabled = enabled,
        infoTitle = infoTitle,
        infoText = infoText
    )
}
