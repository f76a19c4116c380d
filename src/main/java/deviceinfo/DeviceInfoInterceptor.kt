/*
 * Copies each outgoing OkHttp request and sets device OS, device name and app version headers from
 * the provider. It adds the advertising id header only when the provider returns one. It then
 * passes the modified copy down the chain.
 */
package deviceinfo

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds device and app information headers to every request.
 */
class DeviceInfoInterceptor(
    private val infoProvider: DeviceInfoProvider,
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // header() replaces any existing value under the same name rather than appending a second
        // one.
        val requestBuilder = chain.request().newBuilder()
            .header(DEVICE_OS_HEADER, infoProvider.deviceOs)
            .header(DEVICE_NAME_HEADER, infoProvider.deviceName)
            .header(APP_VERSION_HEADER, infoProvider.appVersion)
        infoProvider.advertisingId?.let { advertisingId ->
            requestBuilder.header(
                ADVERTISING_ID_HEADER,
                advertisingId
            )
        }
        return chain.proceed(requestBuilder.build())
    }

    companion object {
        const val DEVICE_OS_HEADER = "Device-OS"
        const val DEVICE_NAME_HEADER = "Device-Name"
        private const val APP_VERSION_HEADER = "App-Version"
        private const val ADVERTISING_ID_HEADER = "X-Acme-Device-Advertising-Id"
    }
}
