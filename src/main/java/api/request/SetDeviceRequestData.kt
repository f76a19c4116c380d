package api.request

import yf.c_2

/**
 * Pairs the device type with its push notification token.
 */
internal data class SetDeviceRequestData(
        @c_2("type") val type: String,
        @c_2("push_notification_token") val pushNotificationToken: String)
