package io.brarorix.pie.common.domain.model.proof.option

enum class TravelTypeOption(val value: String) {
    FLIGHT("flight"),
    CAR("car"),
    TRAIN("train"),
    BOAT("boat");

    companion object Lookup {
        /**
         * A hash map used for lookup of travel type from their string value taken from JSON (the value passed
         * into the constructor above).
         */
        private val byValue = entries.associateBy { it.value }

        /**
         * This is an exact, case-sensitive match on the lowercase value, so an unknown value such
         * as "Flight" returns null.
         */
        public fun fromValue(value: String): TravelTypeOption? = byValue[value]
    }
}
