/*
 * Lists the notification kinds with the string tag stored in payloads; fromRawValue looks up a tag
 * and returns null if none matches.
 */
package app.notification2

enum class PieNotificationType(val rawValue: String) {
  ESIM_DATA_USAGE_ALERT("data_usage_alert"),
  CUSTOMS_STAMP_REMINDER("customs_stamp_reminder"),
  TRIP_EXIT("trip_exit");

  companion object {
    /**
     * Built once with the companion; lookups match the tag exactly.
     */
    private val byRawValue = entries.associateBy { it.rawValue }
    fun fromRawValue(rawValue: String) = byRawValue[rawValue]
  }
}
