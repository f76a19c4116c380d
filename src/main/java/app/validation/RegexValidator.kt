/*
 * Accepts non-blank text only when the regex matches the whole of it, not just a prefix.
 */
package app.validation

import kotlin.text.Regex

open class RegexValidator(
    private val regex: Regex,
    override val errorMessageResId: Int
) : Validator() {

    override fun isValid(text: String) = text.isNotBlank() && text.matches(regex)
}
