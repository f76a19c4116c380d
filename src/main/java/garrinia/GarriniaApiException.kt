package garrinia

/**
 * Thrown when the card API rejects a request; errors maps each field name to its message.
 */
class GarriniaApiException(
    val errors: Map<String, String>
) : Exception(errors.values.joinToString())
