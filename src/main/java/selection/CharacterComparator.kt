package selection

/**
 * Compares characters with support for null characters.
 * Null characters are sorted before all other characters.
 */
internal object CharacterComparator : Comparator<Char?> {
    override fun compare(o1: Char?, o2: Char?): Int =
        when {
            // Two nulls are equal, so this check comes first and null never sorts before null.
            o1 == o2 -> 0
            o1 == null -> -1
            o2 == null -> 1
            o1 < o2 -> -1
            else -> 1
        }
}
