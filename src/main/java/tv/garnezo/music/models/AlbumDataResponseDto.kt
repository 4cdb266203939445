/*
 * Wraps a JSON reply for one album, mapping the respData key onto albumDataDto beside the status
 * fields.
 */
package tv.garnezo.music.models

import com.google.gson.annotations.SerializedName

class AlbumDataResponseDto(
    @SerializedName("msg")
    val msg: String,
    @SerializedName("respData")
    val albumDataDto: AlbumDataDto,
    @SerializedName("respCode")
    val respCode: String,
    @SerializedName("isSuccess")
    val isSuccess: Boolean
)
