/*
 * Enumerates customs help topics, each exposing its fixed tag string as its HelpTag key.
 */
package norsator

import app.help.HelpTag

enum class CustomsTopic(private val tag: String) : HelpTag {

    /**
     * Customs requirements
     */
    CUSTOMS_REQUIREMENTS("customs_requirements"),
    WHERE_IS_CUSTOMS("where_is_customs"),
    ;

    override val key: String get() {
        return tag
    }
}
