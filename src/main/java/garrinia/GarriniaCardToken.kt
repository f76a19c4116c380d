/*
 * Inline value class wrapping a card token string, so it can't be mixed up with other strings.
 */
package garrinia

@JvmInline
value class GarriniaCardToken(
    val token: String
)
