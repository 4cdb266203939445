/*
 * Holds one mobile operator's settings, keyed by mcc and mnc network codes, with Int flags.
 */
package tv.garnezo.music.models

data class Operators(
    val id: Int,
    val name: String,
    val image: String,
    val fetchMsisdnUrl: String,
    val isActive: Int,
    val shortCode: String,
    val isBillingEnabled: Int,
    val mcc: Int,
    val mnc: Int
)
