/*
 * Turns a set of payment methods into payout list items. Each item pairs a method with its title,
 * icon and description resources and a sort rank.
 */
package payout

import payment.PaymentMethod
import payoutresources.AddressStrings
import payoutresources.PayoutDrawables

/**
 * The rank fixes the display order: WeChat 0, PayPal 1, bank account 2, credit card 3. For
 * example, {BANK_ACCOUNT, PAYPAL} gives PayPal first, then bank account.
 */
private fun PaymentMethod.toListItem(): PayoutMethodListItem = when (this) {
  PaymentMethod.PAYPAL -> PayoutMethodListItem(this, AddressStrings.paypal_title, PayoutDrawables.ic_paypal, AddressStrings.paypal_description, 1)
  PaymentMethod.WECHAT -> PayoutMethodListItem(this, AddressStrings.wechat_title, PayoutDrawables.ic_wechat, AddressStrings.wechat_description, 0)
  PaymentMethod.BANK_ACCOUNT -> PayoutMethodListItem(this, AddressStrings.bank_account_title, PayoutDrawables.ic_card, AddressStrings.bank_account_description, 2)
  PaymentMethod.STRIPE_CREDIT_CARD -> PayoutMethodListItem(this, AddressStrings.credit_card_title, PayoutDrawables.ic_card, AddressStrings.credit_card_description, 3)
}

/**
 * Each set element maps to exactly one item, and an empty set gives an empty list.
 */
fun Set<PaymentMethod>.toPayoutMethodListItems(): List<PayoutMethodListItem> =
  map { it.toListItem() }.sorted()
