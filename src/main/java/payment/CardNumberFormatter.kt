package payment

/**
 * Removes every non-digit character from a card number.
 */
fun stripNonDigits(number: String): String = number.replace(Regex("\\D"), "")
