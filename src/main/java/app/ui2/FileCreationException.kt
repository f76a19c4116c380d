/*
 * Non-fatal error that carries the diagnostics gathered while creating a file.
 */
package app.ui2

import io.brarorix.pie.common.base.logger.NonFatalException

internal class FileCreationException(message: String) : NonFatalException(message)
