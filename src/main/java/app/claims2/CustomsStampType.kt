/*
 * Lists the customs stamp variants as help tags, each giving its fixed string as the key.
 */
package app.claims2

import app.help.HelpTag

internal enum class CustomsStampType(private val tag: String) : HelpTag {
  CUSTOMS_STAMP_TRAIN("customs_stamp_train"),
  CUSTOMS_STAMP_CAR("customs_stamp_car"),
  CUSTOMS_STAMP_FERRY("customs_stamp_ferry");

  override val key get() = tag
}
