package response.property

import yf.c_2

/**
 * property may be null, so callers must handle a wrapper with nothing in it.
 */
data class PropertyWrapperResponse(
    @field:c_2("property")
    val property: PropertyResponse?
)
