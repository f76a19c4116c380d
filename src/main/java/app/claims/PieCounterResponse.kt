/*
 * Holds counter directions as free text plus a list of image URLs for them. Both are nullable Gson
 * fields with value equality.
 */
package app.claims

import com.google.gson.annotations.SerializedName

class PieCounterResponse {
    @SerializedName("directions")
    val directions: String? = null

    @SerializedName("directions_image_urls")
    val directionsImageUrls: List<String>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PieCounterResponse) return false

        if (directions != other.directions) return false
        if (directionsImageUrls != other.directionsImageUrls) return false

        return true
    }

    /**
     * An empty URL list hashes as 1 and a missing one as 0, and the two also differ in equals.
     */
    override fun hashCode(): Int {
        var result = directions?.hashCode() ?: 0
        result = 31 * result + (directionsImageUrls?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PieCounterResponse(" +
            "directions=$directions, " +
            "directionsImageUrls=$directionsImageUrls" +
            ")"
    }
}
