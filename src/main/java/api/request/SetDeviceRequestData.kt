package api.request

import com.google.gson.annotations.SerializedName

/**
 * Pairs the device type with its push notification token.
 */
data class SetDeviceRequestData(
        @SerializedName("type") val type: String,
        @SerializedName("push_notification_token") val pushNotificationToken: String)
