package com.dornenix.domain_subscription.entity

/**
 * One package of a payment method as shown on the subscription cards; tax is null when the price
 * says nothing about tax.
 */
data class SubscriptionPackage(
    val id: Long,
    val name: String,
    val duration: String,
    var price: String,
    val saving: String,
    val chargesNote: String,
    var isSelected: Boolean = false,
    val tax: Boolean?,
    val title: String,
    val chargesType: Int
) {
    /**
     * For Java callers: bit 6 of mask set means isSelected takes its default.
     */
    constructor(
        id: Long, name: String, duration: String, price: String, saving: String,
        chargesNote: String, isSelected: Boolean, tax: Boolean?, title: String, chargesType: Int,
        mask: Int, marker: Any?
    ) : this(
        id, name, duration, price, saving, chargesNote,
        if (mask and (1 shl 6) != 0) false else isSelected, tax, title, chargesType
    )
}
