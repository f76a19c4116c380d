/*
 * A searchable item that matches every query and is equal to, and hashes like, any other with the
 * same name.
 */
package selection

internal class PreviewItem(
    private val name: String,
) : SearchableItem {
    override fun matches(query: String): Boolean = true

    /**
     * An empty name yields null, so the item gets no character header.
     */
    override fun firstCharacter(): Char? = name.firstOrNull()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PreviewItem) return false
        if (name != other.name) return false
        return true
    }

    override fun hashCode(): Int = name.hashCode()

    override fun toString(): String = "SelectionItemForPreview(name=$name)"
}
