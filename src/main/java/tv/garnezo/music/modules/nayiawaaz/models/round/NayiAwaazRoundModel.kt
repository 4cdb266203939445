package tv.garnezo.music.modules.nayiawaaz.models.round

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One voting round. viewAs ("GRID" or "VERTICAL") picks the tab that lists its artists; the two
 * messages are shown when the round has not started or has ended. Serializable because the tabs
 * get it in their extras bundle.
 */
data class NayiAwaazRoundModel(
    @Expose
    @SerializedName("id")
    val id: Int,
    @Expose
    @SerializedName("name")
    val name: String?,
    @Expose
    @SerializedName("viewAs")
    val viewAs: String?,
    @Expose
    @SerializedName("isRunning")
    val isRunning: Boolean,
    @Expose
    @SerializedName("isCompleted")
    val isCompleted: Boolean,
    @Expose
    @SerializedName("notRunningMessage")
    val notRunningMessage: String?,
    @Expose
    @SerializedName("votingCompletedMessage")
    val votingCompletedMessage: String?
) : Serializable
