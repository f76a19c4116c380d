/*
 * Immutable pair of width and height, used when computing image dimensions.
 */
package conversion

data class Size(val width: Int, val height: Int)
