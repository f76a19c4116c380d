/*
 * A regex validator that accepts non-blank text made only of the shared Latin-pattern characters.
 */
package app.validation

import res.StringIds

class LatinValidator(
    override val errorMessageResId: Int = StringIds.LATIN_ERROR
) : RegexValidator(LatinPatterns.latinPattern, errorMessageResId)
