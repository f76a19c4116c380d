/*
 * Accepts text of at most 48 characters, so empty text passes.
 */
package app.validation

import res.StringIds

class MaxLengthValidator(
    override val errorMessageResId: Int = StringIds.MAX_LENGTH_ERROR
) : Validator() {

    override fun isValid(text: String) = text.length <= MAX_LENGTH

    private companion object {
        /**
         * The limit is inclusive: 48 characters pass, 49 fail.
         */
        const val MAX_LENGTH = 48
    }
}
