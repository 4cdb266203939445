/*
 * Holds one artist as Gson parses it from JSON and as it is passed between Android components as a
 * Parcelable. Two properties read differently named JSON keys, and the identifier getter picks one
 * usable id.
 */
package tv.garnezo.music.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * The getter treats zero or negative ids as unset: singerId 0 and starId 7 give 7, and both at 0
 * give -1. Only isliked and isChecked are var, so they alone can change after parsing.
 */
@Parcelize data class ArtistDto(
    val id: Int,
    val singerId: Int,
    val starId: Int,
    val title: String?,
    val artistType: String?,
    val totalContent: Int,
    @SerializedName("totalFollowers") val followers: Int,
    @SerializedName("thumbnailList") val artistThumbnailList: ContentThumbnailDto?,
    val thumbnail: String?,
    val createdDate: String?,
    val updatedDate: String?,
    val priority: Int,
    val description: String?,
    val totalSongs: Int,
    val contentIds: ArrayList<ContentDataDto>,
    val isFollowed: Boolean,
    var isliked: Boolean,
    var isChecked: Boolean
) : Parcelable {
    // Singer id if set, otherwise star id, otherwise -1
    val identifier get() = if (singerId > 0) singerId else if (starId > 0) starId else -1
}
