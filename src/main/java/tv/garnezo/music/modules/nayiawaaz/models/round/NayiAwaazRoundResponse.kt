/*
 * Holds the decoded reply for a request of rounds: Gson fills the success flag, the message, the
 * response code and a list of round models from the matching JSON keys.
 */
package tv.garnezo.music.modules.nayiawaaz.models.round

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class NayiAwaazRoundResponse(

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
    val respData: ArrayList<NayiAwaazRoundModel>
)
