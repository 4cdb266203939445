package com.dornenix.domain_subscription.entity

/**
 * One payment method with the packages it offers; isSelected follows the user's choice on screen.
 */
data class PaymentDetails(
    val id: Long,
    val name: String,
    val imageUrl: String,
    val type: PaymentType,
    val packages: List<SubscriptionPackage>,
    var isSelected: Boolean = false
) {
    /**
     * For Java callers: bit 5 of mask set means isSelected takes its default.
     */
    constructor(
        id: Long, name: String, imageUrl: String, type: PaymentType,
        packages: List<SubscriptionPackage>, isSelected: Boolean, mask: Int, marker: Any?
    ) : this(id, name, imageUrl, type, packages, if (mask and (1 shl 5) != 0) false else isSelected)
}
