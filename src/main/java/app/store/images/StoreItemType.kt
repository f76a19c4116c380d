/*
 * Kinds of rows in a store list, each paired with a fixed integer code.
 */
package app.store.images

enum class StoreItemType(val value: Int) {
    HEADER(0),
    CLAIMED_OFFERS(1),
    PROPERTY(2),
    PROPERTY_WITH_OFFERS(3)
}
