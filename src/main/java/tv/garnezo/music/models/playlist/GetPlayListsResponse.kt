/*
 * Holds a success flag, message, code and a list of PlayListDto entries, each mapped by Gson to
 * its SerializedName key.
 */
package tv.garnezo.music.models.playlist

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Expose matters only when Gson is built with excludeFieldsWithoutExposeAnnotation.
 */
data class GetPlayListsResponse(
    @Expose
    @SerializedName("isSuccess") val isSuccess : Boolean,
    @Expose
    @SerializedName("msg") val msg : String,
    @Expose
    @SerializedName("respCode") val respCode : String,
    @Expose
    @SerializedName("respData") val respData: ArrayList<PlayListDto>
)
