/*
 * Models three kinds of notification payload, each carrying its own identifier plus optional
 * shared display data; PieNotificationMapping converts them to and from Bundles and string maps.
 */
package app.notification2

sealed class PieNotification {
  /**
   * Every field is optional; the Bundle reader produces null instead of an instance when all three
   * are absent.
   */
  data class ExtraData(
    val title: String? = null,
    val text: String? = null,
    val inAppNotificationId: Int? = null
  )

  abstract val extraData: ExtraData?

  data class ESimDataUsageAlert(
    val eSimId: String,
    override val extraData: ExtraData?,
  ) : PieNotification()

  data class CustomsStampReminder(
    val orderId: String,
    override val extraData: ExtraData?
  ) : PieNotification()

  data class TripExit(
    val proofId: String,
    override val extraData: ExtraData?
  ) : PieNotification()
}
