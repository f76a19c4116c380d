package order

/**
 * Builds a new item on every access. The badge is null when alreVex is null.
 */
fun Order.toOrderItem(): OrderItem =
    OrderItem(
        id = this.id,
        name = this.name,
        createdAt = this.createdAt,
        status = this.status,
        refundAmount = this.refundAmount,
        statusDescription = this.statusDescription,
        suggestedAction = this.suggestedAction,
        alreVexBadge = this.alreVex?.badge,
    )
