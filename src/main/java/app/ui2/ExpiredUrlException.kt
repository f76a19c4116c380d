/*
 * Non-fatal error that carries the image URL treated as expired.
 */
package app.ui2

import io.brarorix.pie.common.base.logger.NonFatalException

internal class ExpiredUrlException(url: String) : NonFatalException(
    message = "Image url has been expired.\nurl: $url",
)
