/*
 * Maps a select option to a travel type through its value.
 */
package io.brarorix.pie.common.domain.model.proof.option

import app.options.SelectOption

/**
 * Returns null when no TravelTypeOption has that exact string value.
 */
public fun SelectOption.toTravelTypeOption(): TravelTypeOption? = TravelTypeOption.fromValue(getValue())
