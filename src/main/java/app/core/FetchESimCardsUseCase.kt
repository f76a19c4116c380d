/*
 * Function type with no arguments that returns a list of ESimCard values.
 */
package app.core

import io.brarorix.pie.common.domain.model.esim.ESimCard

fun interface FetchESimCardsUseCase : () -> List<ESimCard>
