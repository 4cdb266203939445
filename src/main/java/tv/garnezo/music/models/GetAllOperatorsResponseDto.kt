/*
 * Bundles a success flag, message, response code and a read-only List of Operators.
 */
package tv.garnezo.music.models

data class GetAllOperatorsResponseDto(
    val isSuccess: Boolean,
    val msg: String,
    val respCode: String,
    val respData: List<Operators>,


)
