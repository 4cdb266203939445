/*
 * Holds a payment reply: status, code, transaction id, message, and nested customer details
 * including a token.
 */
package tv.garnezo.music.models

data class FinjaPaymentDto(
    val status: String,
    val code: String,
    val txnID: String,
    val msg: String,
    val data: FinjaDataDto
) {
    data class FinjaDataDto(
        val customerName: String,
        val customerId: String,
        val email: String,
        val token: String
    )
}
