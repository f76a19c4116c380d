/*
 * Accepts text equal to the supplier's value, which is read fresh on each check.
 */
package app.validation

class MatchValidator(
    private val value: () -> String,
    override val errorMessageResId: Int
) : Validator() {

    override fun isValid(text: String) = value() == text
}
