// Stand-in for the card tokenisation SDK (stubs/garvatro): card number rules (brand by prefix,
// length, Luhn check).
package com.garvatro.android_sdk.Utils

object CardUtils {

    /**
     * No entry sets resourceId, so every brand keeps 0 and has no image resource.
     */
    enum class Cards(val prefix: Regex, val lengths: IntRange, val maxCvvLength: Int, val resourceId: Int = 0) {
        AMEX(Regex("^3[47]"), 15..15, 4),
        VISA(Regex("^4"), 13..19, 3),
        MASTERCARD(Regex("^(5[1-5]|2[2-7])"), 16..16, 3),
        DISCOVER(Regex("^6(011|5)"), 16..19, 3),
        DEFAULT(Regex(""), 12..19, 4);

        val maxCardLength: Int get() = lengths.last
    }

    @JvmStatic
    fun getType(number: String): Cards = Cards.values().first { it.prefix.containsMatchIn(number) }

    @JvmStatic
    fun isValidCard(number: String): Boolean {
        if (!number.matches(Regex("\\d+")) || number.length !in getType(number).lengths) return false
        val sum = number.reversed().mapIndexed { i, c ->
            val d = c - '0'
            if (i % 2 == 1) (d * 2).let { if (it > 9) it - 9 else it } else d
        }.sum()
        return sum % 10 == 0
    }

    @JvmStatic
    fun getFormattedCardNumber(number: String): String {
        val groups = if (getType(number) == Cards.AMEX) listOf(4, 6, 5) else List(5) { 4 }
        val parts = mutableListOf<String>()
        var rest = number
        for (size in groups) {
            if (rest.isEmpty()) break
            parts += rest.take(size)
            rest = rest.drop(size)
        }
        return (parts + rest).filter { it.isNotEmpty() }.joinToString(" ")
    }
}
