/*
 * Gson model of one live stream: artist details, stream URL, payment and live flags, like and view
 * counts, and timestamps kept as raw strings.
 */
package tv.garnezo.music.models

import com.google.gson.annotations.SerializedName

/**
 * Gson does not enforce Kotlin non-null types, so a missing key leaves a String null and a Long 0.
 */
data class LiveStreamLikesViewsDataDto(
    @SerializedName("name") val name: String,
    @SerializedName("artistId") val artistId: Long,
    @SerializedName("artistName") val artistName: String,
    @SerializedName("artistImage") val artistImage: String,
    @SerializedName("description") val description: String,
    @SerializedName("streamUrl") val streamUrl: String,
    @SerializedName("incomingStreamStarted") val incomingStreamStarted: Boolean,
    @SerializedName("isWebPaid") val isWebPaid: Boolean,
    @SerializedName("isAppPaid") val isAppPaid: Boolean,
    @SerializedName("dateCreated") val dateCreated: String,
    @SerializedName("makeLive") val makeLive: Boolean,
    @SerializedName("likes") val likes: Long,
    @SerializedName("views") val views: Long,
    @SerializedName("likesViewsRfshIntSec") val likesViewsRfshIntSec: Long,
    @SerializedName("id") val id: Long,
    @SerializedName("dateUpdated") val dateUpdated: String
)
