/*
 * Carries a message and its cause as a NonFatalException subtype.
 */
package io.brarorix.pie.common.domain.model.order

import io.brarorix.pie.common.base.logger.NonFatalException

class AlreVexException(
    message: String,
    cause: Throwable,
) : NonFatalException(message, cause)
