/*
 * Blank text is rejected first, so eight spaces fail even with minLength 8.
 */
package app.validation

open class MinLengthValidator(
    private val minLength: Int,
    override val errorMessageResId: Int
) : Validator() {

    override fun isValid(text: String) = text.isNotBlank() && text.length >= minLength
}
