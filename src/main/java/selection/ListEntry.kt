package selection

/**
 * Represents an item in a list that can be displayed.
 * This can be either a header for a starting character or a row containing an actual selectable item.
 */
internal sealed class ListEntry<T : SearchableItem> {
    class HeaderEntry<T : SearchableItem>(val char: Char) : ListEntry<T>() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is HeaderEntry<*>) return false
            // Headers compare by character alone, ignoring T, so one header per character can be
            // matched.
            return char == other.char
        }

        override fun hashCode(): Int = char.hashCode()

        override fun toString(): String = "Header(char=$char)"
    }

    class RowEntry<T : SearchableItem>(val item: T) : ListEntry<T>() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RowEntry<*>) return false
            // Row identity is the item's identity, so duplicate items produce rows that are equal.
            if (item != other.item) return false
            return true
        }

        /**
         * Kept consistent with equals by hashing only the item.
         */
        override fun hashCode(): Int = item.hashCode()

        override fun toString(): String = "Row(item=$item)"
    }
}
