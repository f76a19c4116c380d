/*
 * A shared MinLengthValidator instance that requires non-blank text of at least eight characters.
 */
package app.validation

import res.StringIds

private const val MIN_LENGTH = 8

object MinLength8Validator :
    MinLengthValidator(MIN_LENGTH, errorMessageResId = StringIds.MIN_LENGTH_ERROR)
