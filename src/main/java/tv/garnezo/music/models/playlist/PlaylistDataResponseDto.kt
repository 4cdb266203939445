/*
 * Holds a playlist response, where Gson fills contentDataDto from the JSON key respData and the
 * other fields by their names.
 */
package tv.garnezo.music.models.playlist

import com.google.gson.annotations.SerializedName
import tv.garnezo.music.models.ContentDataDto

data class PlaylistDataResponseDto(
    val msg: String,
    @SerializedName("respData")
    val contentDataDto: ContentDataDto,
    val respCode: String,
    val isSuccess: Boolean,
)
