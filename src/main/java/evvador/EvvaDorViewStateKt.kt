/*
 * Copy-based helpers that return new states; reset clears only inProgress and keeps the
 * properties.
 */
package evvador

import property.model.Property

fun EvvaDorViewState.withProperties(properties: List<Property>): EvvaDorViewState {
    return this.copy(properties = properties)
}

fun EvvaDorViewState.reset(): EvvaDorViewState {
    return this.copy(inProgress = false)
}
