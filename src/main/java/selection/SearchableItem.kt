package selection

/**
 * Represents an item that can be searched and selected in a bottom sheet.
 * Implementations must provide searchability and the first character for header generation.
 */
interface SearchableItem {
    /**
     * Returns true if this item matches the given search query.
     */
    fun matches(query: String): Boolean

    /**
     * Returns the first character of this item's text, used for header naming.
     * Return null if the item should not have a character header.
     */
    fun firstCharacter(): Char?
}
