package tv.garnezo.music.modules.nayiawaaz.models.artist

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Envelope for a page of contestants (all artists of a round, or a search).
 */
data class NayiAwaazArtistResponse(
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
    val respData: ArrayList<NayiAwaazArtistModel>?
)
