/*
 * Holds the user that Gson reads from the top-level "user" key, which is null when that key is
 * absent.
 */
package app.api.response

import com.google.gson.annotations.SerializedName

data class UserWrapperResponse(
  @SerializedName("user")
  val user: UserResponse?
)
