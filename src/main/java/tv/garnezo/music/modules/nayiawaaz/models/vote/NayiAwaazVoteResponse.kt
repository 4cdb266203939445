/*
 * Decodes the vote reply into the shared envelope of success flag, message and response code. Its
 * payload is a single Int rather than a model object.
 */
package tv.garnezo.music.modules.nayiawaaz.models.vote

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class NayiAwaazVoteResponse(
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
    val respData: Int
)
