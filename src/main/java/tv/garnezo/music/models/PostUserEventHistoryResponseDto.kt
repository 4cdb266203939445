package tv.garnezo.music.models

import com.google.gson.annotations.SerializedName

/**
 * Reply to recording that a user watched a live event; respCode "00" means it was stored.
 */
data class PostUserEventHistoryResponseDto(
    @SerializedName("respCode")
    val respCode: String?,
    @SerializedName("isSuccess")
    val isSuccess: Boolean,
    @SerializedName("msg")
    val msg: String?
)
