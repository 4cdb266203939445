/*
 * Carries one live stream's status record, as found in the respData list of
 * LiveStreamStatusResponseDto. Each property is bound by @SerializedName to the JSON key of the
 * same name so Gson can fill it. It implements Parcelable so a record can be placed in an Intent
 * or Bundle.
 */
package tv.garnezo.music.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class LiveStreamStatusDataDto(
    @SerializedName("name")
    val name: String,
    @SerializedName("artistId")
    val artistId: Long,
    @SerializedName("artistName")
    val artistName: String,
    @SerializedName("artistImage")
    val artistImage: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("streamUrl")
    val streamUrl: String,
    @SerializedName("incomingStreamStarted")
    val incomingStreamStarted: Boolean,
    @SerializedName("isWebPaid")
    val isWebPaid: Boolean,
    @SerializedName("isAppPaid")
    val isAppPaid: Boolean,
    @SerializedName("dateCreated")
    val dateCreated: String,
    @SerializedName("makeLive")
    val makeLive: Boolean,
    @SerializedName("fbLive")
    val fbLive: Boolean,
    @SerializedName("fbEmbededCode")
    val fbEmbededCode: String,
    @SerializedName("likes")
    val likes: Long,
    @SerializedName("views")
    val views: Long,
    @SerializedName("likesViewsRfshIntSec")
    val likesViewsRfshIntSec: Long,
    @SerializedName("id")
    val id: Int,
    @SerializedName("dateUpdated")
    val dateUpdated: String
) : Parcelable{

    /**
     * Replaces the generated data class toString and lists all eighteen properties by hand, so a
     * new constructor property will not show up here unless it is added.
     */
    override fun toString(): String {
        // String values are wrapped in single quotes, apart from fbEmbededCode; numbers and
        // booleans are printed bare, e.g. likes=12.
        return "LiveStreamStatusDataDto{name='$name', artistId=$artistId, artistName='$artistName', " +
                "artistImage='$artistImage', description='$description', streamUrl='$streamUrl', " +
                "incomingStreamStarted=$incomingStreamStarted, isWebPaid=$isWebPaid, isAppPaid=$isAppPaid, " +
                "dateCreated='$dateCreated', makeLive=$makeLive, fbLive=$fbLive, fbEmbededCode=$fbEmbededCode, " +
                "likes=$likes, views=$views, likesViewsRfshIntSec=$likesViewsRfshIntSec, id=$id, " +
                "dateUpdated='$dateUpdated'}"
    }
}
