/*
 * Wraps the genres endpoint reply: a success flag, message and code, plus respData listing
 * categories that each nest their genres.
 */
package tv.garnezo.music.models.genres

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GetAllGenresResponse(
    @Expose
    @SerializedName("isSuccess")
    val isSuccess: Boolean,
    @Expose
    @SerializedName("msg")
    val msg: String,
    @Expose
    @SerializedName("respCode")
    val respCode: String,
    @Expose
    @SerializedName("respData")
    val respData: List<RespDatum>
)
