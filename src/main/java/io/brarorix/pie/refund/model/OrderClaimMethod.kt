/*
 * Three claim methods; declaration order fixes each constant's ordinal.
 */
package io.brarorix.pie.refund.model

enum class OrderClaimMethod {
    CLAIM_CODE,
    QR_CODE,
    DEEP_LINK,
}
