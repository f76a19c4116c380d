package deviceinfo

/**
 * DeviceInfoInterceptor reads these values on every request; only advertisingId may be null.
 */
interface DeviceInfoProvider {

    /**
     * Device name, For example, Galaxy Note7 user's device
     */
    val deviceName: String

    /**
     * Operating system and its version, For example, Android 7.0
     */
    val deviceOs: String

    /**
     * Client application version. For example, 2.3.5
     */
    val appVersion: String

    /**
     * Advertising id of user's device, which can be used to send targeted advertising.
     * Optional, may be null.
     */
    val advertisingId: String?
}
