package api.request

/**
 * Every field is nullable, and each JSON key is named in snake_case by its annotation.
 */
data class UpdateUserRequestUserPassport(
    @yf.c_2("authority")
    val authority: String?,
    @yf.c_2("date_of_birth")
    val dateOfBirth: String?,
    @yf.c_2("date_of_expiration")
    val dateOfExpiration: String?,
    @yf.c_2("given_names")
    val givenNames: String?,
    @yf.c_2("nationality")
    val nationality: String?,
    @yf.c_2("number")
    val number: String?,
    @yf.c_2("surname")
    val surname: String?,
    @yf.c_2("sex")
    val sex: String?
)
