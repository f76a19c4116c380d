package app.api.response

import yf.c_2

/**
 * The user payload sits under one key and may itself be null.
 */
internal data class UserWrapperResponse(
  @c_2("user")
  val user: UserResponse?
)
