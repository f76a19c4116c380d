/*
 * Maps a payable account to up to three display text fields and two optional icon resources,
 * choosing the account properties for each field by payout method. Bank accounts show the full
 * name and nickname. WeChat and PayPal show a localized method label with its drawable, followed
 * by the account id. Both card methods also show the expiry date and take a brand icon from the
 * account's scheme through the private CardScheme table.
 */
package payoutmethod.details

import android.content.Context
import androidx.annotation.DrawableRes
import app.account.PayableAccount
import io.brarorix.pie.common.domain.model.payout.PayoutMethod
import resources.AddressStrings
import resources.PayoutMethodDrawables

internal data class PayoutMethodDetailsData(
    val field1Text: String?,
    val field2Text: String?,
    val field3Text: String?,
    val field1IconResId: Int?,
    val iconResId: Int?,
) {

    companion object {

        /**
         * Because this when is used as an expression, it must cover every PayoutMethod value, so a
         * new payout method needs a branch here before this compiles.
         */
        fun fromPayableAccount(
            payableAccount: PayableAccount,
            context: Context
        ): PayoutMethodDetailsData =
            when (payableAccount.payoutMethod) {
                PayoutMethod.BANK_ACCOUNT -> {
                    PayoutMethodDetailsData(
                        field1Text = payableAccount.fullName,
                        field2Text = payableAccount.nickname,
                        field3Text = null,
                        field1IconResId = null,
                        iconResId = null
                    )
                }
                // Here field1 is a localized label resolved through the context rather than from
                // account data, and field1IconResId puts the WeChat drawable beside it.
                PayoutMethod.WECHAT -> {
                    PayoutMethodDetailsData(
                        field1Text = context.getString(AddressStrings.wechat),
                        field2Text = payableAccount.accountId,
                        field3Text = null,
                        field1IconResId = PayoutMethodDrawables.wechat,
                        iconResId = null
                    )
                }
                PayoutMethod.PAYPAL -> {
                    PayoutMethodDetailsData(
                        field1Text = context.getString(AddressStrings.paypal),
                        field2Text = payableAccount.accountId,
                        field3Text = null,
                        field1IconResId = PayoutMethodDrawables.paypal,
                        iconResId = null
                    )
                }
                // Both card methods share one layout, and iconResId stays null when the account
                // has no scheme or the scheme matches no CardScheme entry.
                PayoutMethod.CREDIT_CARD,
                PayoutMethod.STRIPE_CREDIT_CARD -> {
                    PayoutMethodDetailsData(
                        field1Text = payableAccount.fullName,
                        field2Text = payableAccount.nickname,
                        field3Text = payableAccount.expiryDate,
                        field1IconResId = null,
                        iconResId = payableAccount.scheme?.let {
                            CardScheme.fromScheme(scheme = it)
                        }?.drawableResId
                    )
                }
            }
    }
}

/**
 * Private lookup table that pairs each recognized card scheme name with its brand drawable.
 */
private enum class CardScheme(val scheme: String, @DrawableRes val drawableResId: Int) {
    VISA(scheme = "visa", drawableResId = PayoutMethodDrawables.visa),
    MASTERCARD(scheme = "mastercard", drawableResId = PayoutMethodDrawables.mastercard),
    AMERICAN_EXPRESS(scheme = "amex", drawableResId = PayoutMethodDrawables.americanExpress),
    DINNERS_CLUB(scheme = "diners", drawableResId = PayoutMethodDrawables.dinersClub),
    DISCOVER(scheme = "discover", drawableResId = PayoutMethodDrawables.discover),
    JCB(scheme = "jcb", drawableResId = PayoutMethodDrawables.jcb),
    UNION_PAY(scheme = "unionpay", drawableResId = PayoutMethodDrawables.unionPay),
    CARTES_BANCAIRES(scheme = "cartes bancaires", drawableResId = PayoutMethodDrawables.cartesBancaires),
    EFTPOS_AUSTRALIA(scheme = "eftpos australia", drawableResId = PayoutMethodDrawables.eftposAustralia);

    companion object {
        fun fromScheme(scheme: String): CardScheme? =
            values().firstOrNull {
                // Both sides are lowercased, so "Visa" matches VISA. Otherwise the text must match
                // exactly, including the space in "cartes bancaires", and an unmatched scheme
                // gives null.
                it.scheme.lowercase() == scheme.lowercase()
            }
    }
}
