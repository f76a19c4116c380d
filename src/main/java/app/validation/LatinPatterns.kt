/*
 * Builds one shared Latin-letter regex. It tries the IsLatin script class first, then Latin, then
 * explicit character ranges, and logs each failed attempt.
 */
package app.validation

import java.util.regex.PatternSyntaxException
import kotlin.text.Regex
import logging2.LoggerProvider

internal object LatinPatterns {
    val latinPattern: Regex
        get() = LATIN_PATTERN
    /**
     * The tries are nested: the inner catch handles only a rejected IsLatin pattern, and the outer
     * catch handles a failure of the Latin fallback.
     */
    private val LATIN_PATTERN: Regex = try {
        try {
            Regex("^[\\p{IsLatin}\\'\\-\\`\\~\\.\\ ]+")
        } catch (e: PatternSyntaxException) {
            LoggerProvider.logger.logError(e, "Exception when trying to use {IsLatin} pattern in regex")
            Regex("^[\\p{Latin}\\'\\-\\`\\~\\.\\ ]+")
        }
    } catch (e: Exception) {
        LoggerProvider.logger.logError(e, "Exception when trying to use {Latin} pattern in regex")
        Regex("^[A-Za-z\\u00C0-\\u00D6\\u00D8-\\u00f6\\u00f8-\\u00ff\\u0100-\\u017F\\u0180-\\u024F\\u1E00-\\u1EFF\\u0250-\\u02AF\\'\\-\\`\\~\\.\\ ]+")
    }
}
