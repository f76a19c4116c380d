/*
 * Sealed set of sections for a currency picker, so a `when` over them can cover every case.
 */
package currencyselection

import io.brarorix.pie.common.domain.model.Currency

sealed class CurrencySection {

    data class FirstLetterSection(
        /**
         * Currencies grouped by their first letter.
         */
        val firstLetterToCurrencies: Pair<Char, List<Currency>>
    ) : CurrencySection()

    /**
     * Carries probable currencies as one flat list, with no letter key.
     */
    data class ProbableCurrenciesSection(
        val probableCurrencies: List<Currency>
    ) : CurrencySection()
}
