package tv.garnezo.music.models

import com.google.gson.annotations.SerializedName

/**
 * Reply to the install notification; callers only wait for it to arrive.
 */
data class AppInstallDto(
    @SerializedName("respCode")
    val respCode: String?,
    @SerializedName("isSuccess")
    val isSuccess: Boolean,
    @SerializedName("msg")
    val msg: String?
)
