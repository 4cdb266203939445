package tv.garnezo.music.modules.nayiawaaz.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A first-round contestant as the video scroller lists it.
 */
data class Round1Model(
    @Expose
    @SerializedName("name")
    val name: String?
)
