package api.request

import com.google.gson.annotations.SerializedName

/**
 * Either part may be null. The factories set exactly one of them.
 */
data class UpdateUserRequestUser(
        @SerializedName("address_attributes") val address: UpdateUserRequestUserAddress?,
        @SerializedName("passport_attributes") val passport: UpdateUserRequestUserPassport?)
