/*
 * Models a JSON reply with a success flag, a message, a response code and a ContentDataDto
 * payload, each field tied to its JSON key.
 */
package tv.garnezo.music.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class StreamLinkResponseDto(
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
        val respData: ContentDataDto
)
