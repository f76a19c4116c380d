/*
 * A shared validator that accepts non-blank text matching Android's email-address pattern.
 */
package app.validation

import android.util.Patterns
import res.StringIds

object PatternValidator : RegexValidator(Patterns.EMAIL_ADDRESS.toRegex(), StringIds.PATTERN_ERROR)
