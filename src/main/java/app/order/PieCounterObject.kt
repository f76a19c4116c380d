/*
 * Required directions text paired with a list of image URL strings.
 */
package app.order

data class PieCounterObject(
    val directions: String,
    val directionsImageUrls: List<String>
)
