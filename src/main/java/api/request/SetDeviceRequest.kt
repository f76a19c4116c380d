package api.request

import com.google.gson.annotations.SerializedName

data class SetDeviceRequest(
        @SerializedName("mobile_device") val mobileDevice: SetDeviceRequestData) {

    companion object Factory {
        /**
         * create always sets the device type to the fixed string android.
         */
        fun create(token: String): SetDeviceRequest {
            return SetDeviceRequest(SetDeviceRequestData(
                    "android",
                    token))
        }
    }
}
