/*
 * One label and text pair that kotlinx.serialization can encode.
 */
package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("io.brarorix.pie.common.data.db.entities.user.PieWalletEntryDetailEntity")
data class PieWalletEntryDetailEntity(
  val label: String,
  val text: String
) {
  companion object
}
