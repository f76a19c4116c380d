/*
 * Maps Gender to and from single-letter API codes; any unmatched value becomes null in either
 * direction.
 */
package api.mapping

import app.document.Gender

fun Gender.toGenderCode(): String? {
    return when (this) {
        Gender.MALE -> "M"
        Gender.FEMALE -> "F"
        Gender.OTHER -> "X"
        else -> null
    }
}

fun String.fromGenderCode(): Gender? {
    return when (this) {
        "M" -> Gender.MALE
        "F" -> Gender.FEMALE
        "X" -> Gender.OTHER
        else -> null
    }
}
