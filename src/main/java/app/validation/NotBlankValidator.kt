/*
 * Rejects empty and whitespace-only text, using the default error unless another id is given.
 */
package app.validation

import res.StringIds

class NotBlankValidator(
    override val errorMessageResId: Int = StringIds.DEFAULT_ERROR
) : Validator() {

    override fun isValid(text: String) = text.isNotBlank()
}
