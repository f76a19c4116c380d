/*
 * Converts PieNotification values to Android Bundles and back, and builds them from string-keyed
 * maps. toBundle writes a type tag taken from PieNotificationType.rawValue plus the subtype's id
 * under its own key. Both readers look up the tag first, then the matching id key, and return null
 * if either is missing or the tag is unknown. The key strings must match between writer and
 * readers for a round trip to work.
 */
package app.notification2

import android.os.Bundle
import app.notification2.PieNotification.ExtraData

/**
 * Returns null rather than an all-null ExtraData, so a notification with no display fields ends up
 * with extraData == null.
 */
private fun Bundle.toExtraData(): ExtraData? {
  val title = getString("title")
  val text = getString("text")
  val inAppNotificationId = getOptionalInt("in_app_notification_id")

  return if (title == null && text == null && inAppNotificationId == null) {
    null
  } else {
    ExtraData(title, text, inAppNotificationId)
  }
}

// A stored value of -1 or below counts as absent.
private fun Bundle.getOptionalInt(key: String): Int? = getInt(key, -1).let { value -> if (value > -1) value else null }

/**
 * Only the fields each subtype writes survive a round trip: title and text for the first two
 * types, and in_app_notification_id for TripExit.
 */
fun PieNotification.toBundle() =
  Bundle().apply {
    when (this@toBundle) {
      is PieNotification.ESimDataUsageAlert -> {
        putString("pie_notification_type", PieNotificationType.ESIM_DATA_USAGE_ALERT.rawValue)
        putString("esim_id", eSimId)
        extraData?.let { data ->
          data.title?.let { putString("title", it) }
          data.text?.let { putString("text", it) }
        }
      }
      is PieNotification.CustomsStampReminder -> {
        putString("pie_notification_type", PieNotificationType.CUSTOMS_STAMP_REMINDER.rawValue)
        putString("order_id", orderId)
        extraData?.let { data ->
          data.title?.let { putString("title", it) }
          data.text?.let { putString("text", it) }
        }
      }
      is PieNotification.TripExit -> {
        putString("pie_notification_type", PieNotificationType.TRIP_EXIT.rawValue)
        putString("proof_id", proofId)
        // A null extraData or id leaves the key out; an id of -1 or lower would be written but
        // read back as null.
        extraData?.let { data ->
          data.inAppNotificationId?.let { putInt("in_app_notification_id", it) }
        }
      }
    }
  }

fun Bundle.toPieNotification(): PieNotification? {
  // A missing or unrecognised type tag returns null before any other key is read.
  val pieNotificationType = getString("pie_notification_type")?.let(PieNotificationType.Companion::fromRawValue) ?: return null
  val extraData = toExtraData()

  return when (pieNotificationType) {
    // For example, a bundle tagged data_usage_alert but lacking esim_id yields null.
    PieNotificationType.ESIM_DATA_USAGE_ALERT -> getString("esim_id")?.let { PieNotification.ESimDataUsageAlert(it, extraData) }
    PieNotificationType.CUSTOMS_STAMP_REMINDER -> getString("order_id")?.let { PieNotification.CustomsStampReminder(it, extraData) }
    PieNotificationType.TRIP_EXIT -> getString("proof_id")?.let { PieNotification.TripExit(it, extraData) }
  }
}

/**
 * Unlike the Bundle reader, the extra data comes from the caller rather than the map and is
 * attached unchanged.
 */
fun Map<String, String>.toPieNotification(extraData: ExtraData?): PieNotification? {
  val pieNotificationType = get("pie_notification_type")?.let(PieNotificationType.Companion::fromRawValue) ?: return null

  return when (pieNotificationType) {
    PieNotificationType.ESIM_DATA_USAGE_ALERT -> get("esim_id")?.let { PieNotification.ESimDataUsageAlert(it, extraData) }
    PieNotificationType.CUSTOMS_STAMP_REMINDER -> get("order_id")?.let { PieNotification.CustomsStampReminder(it, extraData) }
    PieNotificationType.TRIP_EXIT -> get("proof_id")?.let { PieNotification.TripExit(it, extraData) }
  }
}
