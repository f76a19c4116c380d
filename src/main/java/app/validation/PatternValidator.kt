package app.validation

import app.model2.Patterns
import res.StringIds

/**
 * A single shared instance whose pattern is built when first used.
 */
object PatternValidator : RegexValidator(Patterns.pattern(), StringIds.PATTERN_ERROR)
