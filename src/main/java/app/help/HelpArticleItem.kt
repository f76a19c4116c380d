/*
 * Serializable form of one help article entry decoded from remote JSON; its key is compared with a
 * HelpTag's key.
 */
package app.help

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("io.brarorix.pie.core.intercom.HelpArticleItem")
data class HelpArticleItem(val id: String,
                           val key: String,
                           @SerialName("friendly_name")
                           val friendlyName: String)
