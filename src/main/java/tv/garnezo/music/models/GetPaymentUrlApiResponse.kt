/*
 * Carries a payment URL reply; every field defaults to false or null.
 */
package tv.garnezo.music.models

data class GetPaymentUrlApiResponse(
    val isSuccess: Boolean = false,
    val msg: String? = null,
    val respCode: String? = null,
    val respData: String? = null
)
