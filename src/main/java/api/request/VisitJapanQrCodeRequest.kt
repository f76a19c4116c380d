/*
 * Sends a scanned code string under the visit_japan_web_qr_code_str key, and equality and hashing
 * depend on that one string alone.
 */
package api.request

import com.google.gson.annotations.SerializedName

class VisitJapanQrCodeRequest(
    @SerializedName("visit_japan_web_qr_code_str") private val qrCode: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VisitJapanQrCodeRequest) return false

        if (qrCode != other.qrCode) return false

        return true
    }

    override fun hashCode(): Int {
        return qrCode.hashCode()
    }

    override fun toString(): String {
        return "VisitJapanQrCodeRequest(qrCode=$qrCode)"
    }
}
