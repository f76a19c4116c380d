package app.session

import android.os.Build
import app.repository.PreferenceStore
import app.ui.support.AppInfoProvider
import device.DeviceInfo

internal class DeviceInfoProvider(
    private val appInfoProvider: AppInfoProvider,
    private val deviceRepository: PreferenceStore,
) : DeviceInfo {

    override val advertisingId: String?
        get() = deviceRepository.preference

    override val deviceOs: String
        get() = "Android ${runCatching { Build.VERSION.RELEASE }.getOrNull()}"

    override val appVersion: String
        get() = appInfoProvider.appVersion

    override val deviceName: String
        get() = "${runCatching { Build.BRAND }.getOrNull()} ${runCatching { Build.MODEL }.getOrNull()} (${runCatching { Build.MANUFACTURER }.getOrNull()})"
}
