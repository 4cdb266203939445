/*
 * Wraps the reply to an artist lookup by id in the same envelope as the other replies. Its
 * respData is nullable, so callers must handle a reply that carries no artist.
 */
package tv.garnezo.music.modules.nayiawaaz.models.search

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import tv.garnezo.music.modules.nayiawaaz.models.artist.NayiAwaazArtistModel

data class NayiAwaazSearchArtistByIdResponse(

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
    val respData: NayiAwaazArtistModel?
)
