/*
 * Contract looking up an ESimCard by ICCID string, returning null when none matches.
 */
package app.core

import io.brarorix.pie.common.domain.model.esim.ESimCard

interface GetEsimCardUseCase {
    operator fun invoke(iccid: String): ESimCard?
}
