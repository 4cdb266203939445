/*
 * Holds the reply for the user's own music, with the same isSuccess, msg and respCode fields as
 * the genres response.
 */
package tv.garnezo.music.models.mymusic

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import tv.garnezo.music.models.ContentDataDto

/**
 * Unlike the genres response, respData is an ArrayList of ContentDataDto entries rather than a
 * read-only List.
 */
data class MyMusicContentResponseDto(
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
    val respData: ArrayList<ContentDataDto>
)
