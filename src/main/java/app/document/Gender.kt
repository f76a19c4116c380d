/*
 * Lists the three gender values a document can carry.
 */
package app.document

enum class Gender { MALE, FEMALE, OTHER }
