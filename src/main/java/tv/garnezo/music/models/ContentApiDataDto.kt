/*
 * Carries one playlist's metadata, its thumbnail data and its content list, and can be passed
 * between Android components as a Parcelable.
 */
package tv.garnezo.music.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the parceling code, so the nested thumbnail and content types must also be
 * parcelable, and contentIds may hold null entries.
 */
@Parcelize
data class ContentApiDataDto(
    val id: Long = 0,
    val title: String,
    val totalContent: Int,
    val playlistId: Int,
    val playlistName: String,
    val playlistImage: String,
    val playlistImageSquare: String,
    val playlistCategory: String,
    val playlistSubcategory: String,
    val playlistType: String,
    val totalContentSize: Int,
    val totalFollowers: Int,
    val isFollowed: Boolean,
    val isliked: Boolean,
    val sectionId: Int,
    val preference: Int,
    val contentTitle: String,
    val playlistThumbnailList: ContentThumbnailDto,
    val contentIds: ArrayList<ContentResponseDto?>
) : Parcelable
