/*
 * Immutable snapshot of referrer details for an app install: the store, the raw referrer string,
 * and the install and click timestamps. Equality and hashing cover all five fields, so two results
 * match only when every value agrees.
 */
package install.referrer

internal class InstallReferrerResult(
        val appStore: String?,
        val latestInstallTimestamp: Long,
        val latestRawReferrer: String?,
        val latestClickTimestamp: Long,
        val isClickThrough: Boolean = true
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InstallReferrerResult) return false

        if (appStore != other.appStore) return false
        if (latestInstallTimestamp != other.latestInstallTimestamp) return false
        if (latestRawReferrer != other.latestRawReferrer) return false
        if (latestClickTimestamp != other.latestClickTimestamp) return false
        if (isClickThrough != other.isClickThrough) return false

        return true
    }

    override fun hashCode(): Int {
        var result = appStore?.hashCode() ?: 0
        // Long.hashCode folds the high and low 32 bits together, so the upper bits of large
        // timestamps still affect the hash.
        result = 31 * result + latestInstallTimestamp.hashCode()
        result = 31 * result + (latestRawReferrer?.hashCode() ?: 0)
        result = 31 * result + latestClickTimestamp.hashCode()
        // The Boolean adds 1 or 0 last; for example, two results that differ only in
        // isClickThrough get hashes exactly one apart.
        result = 31 * result + (if (isClickThrough) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "InstallReferrerResult(appStore=$appStore, latestInstallTimestamp=$latestInstallTimestamp, latestRawReferrer=$latestRawReferrer, latestClickTimestamp=$latestClickTimestamp, isClickThrough=$isClickThrough)"
    }
}
