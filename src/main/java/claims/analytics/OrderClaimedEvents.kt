/*
 * Analytics hooks for claiming an order by QR code or by claim code.
 */
package claims.analytics

interface OrderClaimedEvents {
    fun selectQrCode()
    fun selectClaimCode()
}
