/*
 * Function type with no arguments that returns a list of Offer values.
 */
package app.core

import io.brarorix.pie.common.domain.model.offer.Offer

fun interface FetchOffersUseCase : () -> List<Offer>
