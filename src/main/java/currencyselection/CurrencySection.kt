package currencyselection

import g10.q
import io.brarorix.pie.common.domain.model.Currency

sealed class CurrencySection {

    data class Section(
        /**
         * Currencies grouped by their first letter.
         */
        val firstLetterToCurrencies: q<Char, List<Currency>>
    ) : CurrencySection()

    /**
     * A flat list, not grouped by first letter as in Section.
     */
    data class ProbableCurrenciesSection(
        val probableCurrencies: List<Currency>
    ) : CurrencySection()
}
