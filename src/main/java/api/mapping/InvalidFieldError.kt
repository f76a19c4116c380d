package api.mapping

/**
 * Always throws; the Nothing type allows use after an elvis operator.
 */
fun throwInvalidField(response: Any, fieldName: String, value: Any? = null): Nothing {
    throw IllegalArgumentException("${response.javaClass.name} invalid ${fieldName}: $value")
}

/**
 * Receiver form of throwInvalidField: the receiver is the response holding the invalid field.
 */
@JvmName("throwInvalidFieldOf")
fun Any.throwInvalidField(fieldName: String, value: Any? = null): Nothing =
    throwInvalidField(this, fieldName, value)
