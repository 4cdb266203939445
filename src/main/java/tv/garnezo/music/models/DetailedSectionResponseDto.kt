/*
 * Gson response envelope holding a success flag, message, code string, and the PlayListsItem list
 * under respData.
 */
package tv.garnezo.music.models

import com.google.gson.annotations.SerializedName

data class DetailedSectionResponseDto(
    @SerializedName("isSuccess") val isSuccess: Boolean,
    @SerializedName("msg") val msg: String,
    @SerializedName("respCode") val respCode: String,
    @SerializedName("respData") val respData: List<PlayListsItem>
)
