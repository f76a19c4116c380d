/*
 * Abstract base for runtime exceptions that carry a required message and an optional cause.
 */
package io.brarorix.pie.common.base.logger

abstract class NonFatalException(
    message: String,
    cause: Throwable? = null,
) : RuntimeException(message, cause)
