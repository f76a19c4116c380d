package api.mapping

/**
 * Always throws; the Nothing type allows use after an elvis operator.
 */
fun throwInvalidField(target: Any, fieldName: String, value: Any? = null): Nothing {
    throw IllegalArgumentException("${target.javaClass.name} invalid ${fieldName}: $value")
}
