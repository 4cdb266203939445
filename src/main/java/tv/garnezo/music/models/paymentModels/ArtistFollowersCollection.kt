/*
 * Holds an artist's follower and like counts, filled by Gson from matching JSON keys.
 */
package tv.garnezo.music.models.paymentModels

import com.google.gson.annotations.SerializedName

data class ArtistFollowersCollection(
    @SerializedName( "artistId")
    val artistId: Long,
    @SerializedName( "follower")
    val follower: Long,
    @SerializedName( "like")
    val like: Long
)
