package api.request

import com.google.gson.annotations.SerializedName

data class UpdateUserRequest(
        @SerializedName("user") val user: UpdateUserRequestUser) {

    companion object Factory {
        /**
         * Every address part may be null. They go into UpdateUserRequestUserAddress in the same
         * order.
         */
        fun createAddress(address1: String?,
                          address2: String?,
                          city: String?,
                          countryId: String?,
                          postalCode: String?): UpdateUserRequest {

            // passport is set to null, so only the address attributes are built.
            return UpdateUserRequest(
                    UpdateUserRequestUser(
                            UpdateUserRequestUserAddress(
                                    address1,
                                    address2,
                                    city,
                                    countryId,
                                    postalCode),
                            null))
        }

        /**
         * The arguments are reordered below: authority first, then dateOfBirth, dateOfExpiration,
         * givenNames, nationality, number, surname and sex.
         */
        fun createPassport(surname: String?,
                           givenNames: String?,
                           nationality: String?,
                           authority: String?,
                           number: String?,
                           dateOfBirth: String?,
                           dateOfExpiration: String?,
                           sex: String?): UpdateUserRequest {

            // This order must match the constructor of UpdateUserRequestUserPassport. All eight
            // values are nullable Strings, so a swap would still compile and put values under the
            // wrong keys.
            return UpdateUserRequest(
                    UpdateUserRequestUser(
                            null,
                            UpdateUserRequestUserPassport(
                                    authority,
                                    dateOfBirth,
                                    dateOfExpiration,
                                    givenNames,
                                    nationality,
                                    number,
                                    surname,
                                    sex)))
        }
    }
}
