/*
 * Supplies the key used to match a help article entry.
 */
package app.help

interface HelpTag {

    val key: String

}
