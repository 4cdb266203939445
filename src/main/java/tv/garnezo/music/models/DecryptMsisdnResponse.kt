/*
 * Plain response shape that holds a success flag, message, response code and string payload.
 */
package tv.garnezo.music.models

data class DecryptMsisdnResponse(
	val isSuccess: Boolean,
	val msg: String,
	val respCode: String,
	val respData: String
)
