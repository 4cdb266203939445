/*
 * A response envelope whose payload is a bare integer, with Expose marks so that a Gson set to
 * require them still reads every field.
 */
package tv.garnezo.music.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UpdateDurationDto (
	@SerializedName("isSuccess") @Expose val isSuccess : Boolean,
	@SerializedName("msg")@Expose val msg : String,
	@SerializedName("respCode")@Expose val respCode : String,
	@SerializedName("respData")@Expose val respData : Int
)
