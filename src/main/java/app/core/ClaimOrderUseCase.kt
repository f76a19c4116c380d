/*
 * Contract that turns a claim code into a ClaimOrderResult, called like a function.
 */
package app.core

import io.brarorix.pie.common.domain.model.order.ClaimOrderResult

interface ClaimOrderUseCase {
    operator fun invoke(claimCode: String): ClaimOrderResult
}
