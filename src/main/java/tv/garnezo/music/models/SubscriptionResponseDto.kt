/*
 * Gson maps a JSON response envelope onto this type: a success flag, message, response code and a
 * nested SubscriptionDto payload, each matched by its JSON key.
 */
package tv.garnezo.music.models

import com.google.gson.annotations.SerializedName

data class SubscriptionResponseDto (
	@SerializedName("isSuccess") val isSuccess : Boolean,
	@SerializedName("msg") val msg : String,
	@SerializedName("respCode") val respCode : String,
	@SerializedName("respData") val respData : SubscriptionDto
) {
	override fun toString(): String {
		// trimIndent strips the shared leading whitespace so the text prints flush left, and
		// respData shows through SubscriptionDto's own toString.
		return """
            SubscriptionResponseDto{
            isSuccess: $isSuccess,
            msg: $msg,
            respCode: $respCode,
            respData: $respData
            }
            """.trimIndent()
	}
}
