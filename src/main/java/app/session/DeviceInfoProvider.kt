/*
 * Reports device and app details through the deviceinfo interface. The advertising id comes from
 * the preference store, the app version from the version provider, and the OS and hardware strings
 * from Build.
 */
package app.session

import android.os.Build
import app.repository.PreferenceStore
import app.ui.support.VersionProvider

internal class DeviceInfoProvider(
    private val appInfoProvider: VersionProvider,
    private val deviceRepository: PreferenceStore,
) : deviceinfo.DeviceInfoProvider {

    override val advertisingId: String?
        get() = deviceRepository.getPreference()

    override val deviceOs: String
        get() = "Android ${runCatching { Build.VERSION.RELEASE }.getOrNull()}"

    override val appVersion: String
        get() = appInfoProvider.version

    override val deviceName: String
        get() = "${runCatching { Build.BRAND }.getOrNull()} ${runCatching { Build.MODEL }.getOrNull()} (${runCatching { Build.MANUFACTURER }.getOrNull()})"
}
