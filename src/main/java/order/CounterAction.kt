/*
 * Maps a raw action code string to a typed enum constant, or null.
 */
package order

enum class CounterAction {
    GO_TO_COUNTER;

    companion object {
        /**
         * Exact, case-sensitive match: only "go_to_counter" yields GO_TO_COUNTER, while null,
         * "GO_TO_COUNTER" or any other string gives null.
         */
        fun fromRawCode(rawCode: String?): CounterAction? = when (rawCode) {
            "go_to_counter" -> GO_TO_COUNTER
            else -> null
        }
    }
}
