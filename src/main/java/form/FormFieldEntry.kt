/*
 * Pairs a nullable field value with a completion flag.
 */
package form

data class FormFieldEntry(val value: String?, val isComplete: Boolean)
