package tv.garnezo.music.modules.nayiawaaz.models.artist

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One Nayi Awaaz contestant. votes and isVoted change on the device after a vote is accepted.
 * Serializable because screens pass it to each other in their extras bundle.
 */
data class NayiAwaazArtistModel(
    @Expose
    @SerializedName("id")
    val id: Int,
    @Expose
    @SerializedName("name")
    val name: String?,
    @Expose
    @SerializedName("coverName")
    val coverName: String?,
    @Expose
    @SerializedName("imagePath")
    val imagePath: String?,
    @Expose
    @SerializedName("facebookUrl")
    val facebookUrl: String?,
    @Expose
    @SerializedName("votes")
    var votes: Int,
    @Expose
    @SerializedName("isVoted")
    var isVoted: Boolean
) : Serializable
