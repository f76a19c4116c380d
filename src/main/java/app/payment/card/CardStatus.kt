/*
 * Marks a credit card as either valid or invalid.
 */
package app.payment.card

enum class CardStatus {
    VALID,
    INVALID,
}
