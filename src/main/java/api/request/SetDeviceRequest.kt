package api.request

import yf.c_2

/**
 * Registers a push token for this device.
 */
internal data class SetDeviceRequest(
        @c_2("mobile_device") val mobileDevice: SetDeviceRequestData) {

    companion object Factory {
        fun create(token: String): SetDeviceRequest {
            // The device type is always "android".
            return SetDeviceRequest(SetDeviceRequestData(
                    "android",
                    token))
        }
    }
}
