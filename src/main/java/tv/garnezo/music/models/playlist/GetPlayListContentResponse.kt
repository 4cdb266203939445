/*
 * Holds a success flag, message, code and a list of ContentDataDto items, each bound by Gson to
 * the JSON key named in SerializedName.
 */
package tv.garnezo.music.models.playlist

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import tv.garnezo.music.models.ContentDataDto

/**
 * Gson fills fields without calling this constructor, so a missing key leaves a non-null property
 * null.
 */
data class GetPlayListContentResponse(
    @Expose
    @SerializedName("isSuccess") val isSuccess: Boolean,
    @Expose
    @SerializedName("msg") val msg: String,
    @Expose
    @SerializedName("respCode") val respCode: String,
    @Expose
    @SerializedName("respData") val respData: ArrayList<ContentDataDto>
)
