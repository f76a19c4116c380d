package api.request

import yf.c_2

/**
 * Either part may be null. The factories set exactly one of them.
 */
internal data class UpdateUserRequestUser(
        @c_2("address_attributes") val address: UpdateUserRequestUserAddress?,
        @c_2("passport_attributes") val passport: UserPassport?)
