/*
 * Models the trailing actions of a top bar, each with an onClick callback and an enabled flag; a
 * TextAction adds a label and an IconAction adds a drawable resource id. Both variants write
 * toString, equals and hashCode by hand over all three properties, so two actions compare equal
 * only when their callbacks also compare equal, which for plain lambdas means the same instance.
 */
package app.topappbar

import androidx.annotation.DrawableRes

sealed class TopBarAction {
    abstract val isEnabled: Boolean

    /**
     * Unlike IconAction, isEnabled has no default here, so every caller must pass it.
     */
    class TextAction(
        val label: String,
        val onClick: () -> Unit,
        override val isEnabled: Boolean,
    ) : TopBarAction() {
        override fun toString(): String {
            return "TextAction(label=$label, onClick=$onClick, isEnabled=$isEnabled)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TextAction) return false

            if (label != other.label) return false
            if (onClick != other.onClick) return false
            if (isEnabled != other.isEnabled) return false

            return true
        }

        /**
         * Combines the same fields in the same order as equals, so equal actions always hash
         * alike.
         */
        override fun hashCode(): Int {
            var result = label.hashCode()
            result = 31 * result + onClick.hashCode()
            result = 31 * result + isEnabled.hashCode()
            return result
        }
    }

    class IconAction(
        @DrawableRes
        val iconResId: Int,
        val onClick: () -> Unit,
        override val isEnabled: Boolean = true,
    ) : TopBarAction() {
        override fun toString(): String {
            return "IconAction(iconResId=$iconResId, onClick=$onClick, isEnabled=$isEnabled)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is IconAction) return false

            if (iconResId != other.iconResId) return false
            if (onClick != other.onClick) return false
            if (isEnabled != other.isEnabled) return false

            return true
        }

        override fun hashCode(): Int {
            // The resource id seeds the hash directly, e.g. id 7 with callback hash h and
            // isEnabled hash b gives 31 * (31 * 7 + h) + b.
            var result = iconResId
            result = 31 * result + onClick.hashCode()
            result = 31 * result + isEnabled.hashCode()
            return result
        }
    }
}
