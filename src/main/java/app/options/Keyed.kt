/*
 * Lets a type expose a String key, as DocumentTypeOption does.
 */
package app.options

interface Keyed {
    fun getKey(): String
}
