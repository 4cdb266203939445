/*
 * Holds the parsed live-stream likes-and-views reply, with the JSON key respData bound to a
 * differently named property.
 */
package tv.garnezo.music.models

import com.google.gson.annotations.SerializedName

data class LiveStreamLikesViewsResponseDto(
    @SerializedName("respCode")
    val respCode: String,

    @SerializedName("isSuccess")
    val isSuccess: Boolean,

    @SerializedName("msg")
    val msg: String,

    @SerializedName("respData")
    val liveStreamLikesViewsDataDto: LiveStreamLikesViewsDataDto
)
