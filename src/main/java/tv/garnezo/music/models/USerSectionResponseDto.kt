/*
 * Gson fills this response envelope from JSON through its backing fields, and respData is a single
 * RespDataItem object.
 */
package tv.garnezo.music.models

import com.google.gson.annotations.SerializedName

data class USerSectionResponseDto(

	@field:SerializedName("msg")
	val msg: String,

	@field:SerializedName("respData")
	val respData: RespDataItem,

	@field:SerializedName("respCode")
	val respCode: String,

	@field:SerializedName("isSuccess")
	val isSuccess: Boolean
)
