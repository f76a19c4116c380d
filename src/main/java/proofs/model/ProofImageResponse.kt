/*
 * Gson model for one proof image holding only a nullable signed URL. Equality and hash follow that
 * one field, so two instances with null URLs are equal and both hash to 0.
 */
package proofs.model

import com.google.gson.annotations.SerializedName

class ProofImageResponse(
    @SerializedName("signed_url")
    var signedUrl: String? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProofImageResponse) return false

        if (signedUrl != other.signedUrl) return false

        return true
    }

    override fun hashCode(): Int {
        return signedUrl?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "ProofImageResponse(signedUrl=$signedUrl)"
    }
}
