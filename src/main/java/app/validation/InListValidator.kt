/*
 * Accepts text only when it exactly equals one of the given values.
 */
package app.validation

import res.StringIds

class InListValidator(
    private val values: List<String>,
    override val errorMessageResId: Int = StringIds.DEFAULT_ERROR
) : Validator() {

    override fun isValid(text: String) = text in values
}
