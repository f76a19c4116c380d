/*
 * Non-fatal runtime exception for eSIM purchase failures, always built with a cause.
 */
package io.brarorix.pie.common.domain.model.esim

import io.brarorix.pie.common.base.logger.NonFatalException

class ESimPurchaseException(message: String, cause: Throwable) : NonFatalException(
    message,
    cause,
)
