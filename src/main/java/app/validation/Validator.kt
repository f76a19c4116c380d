/*
 * Base for the validators: each subclass answers isValid and supplies an error string id, which
 * defaults to DEFAULT_ERROR.
 */
package app.validation

import res.StringIds

abstract class Validator {

    open val errorMessageResId: Int = StringIds.DEFAULT_ERROR

    abstract fun isValid(text: String): Boolean
}
