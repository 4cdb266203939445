package com.dornenix.domain_musicplayer.entitity.content

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One playable or browsable item (song, video, album, playlist, artist...). Only contentId has no
 * default; isLiked, isFollowed and isPlaying change as the user acts on the item.
 */
@Parcelize
data class Content(
    val contentId: Long,
    val title: String? = null,
    val type: String? = null,
    val imagePathSquare: String? = null,
    val imagePathHorizontal: String? = null,
    val totalAudioContent: Int? = null,
    val totalFollowers: Long? = null,
    val artistsName: String? = null,
    val categoryId: Long? = null,
    var isLiked: Boolean = false,
    var isFollowed: Boolean = false,
    val releaseDate: String? = null,
    val artistId: Long? = null,
    val videoId: Long = 0L,
    val isFree: Int? = null,
    val recordLabel: String? = null,
    val moreContent: List<Content>? = null,
    val albumName: String? = null,
    val categoryTitle: String? = null,
    val subCategoryTitle: String? = null,
    val localUri: String? = null,
    var isPlaying: Boolean = false,
    val href: String? = null
) : Parcelable {

    /**
     * For Java callers: bit i of mask set means parameter i takes its default instead of the value
     * passed.
     */
    constructor(
        contentId: Long, title: String?, type: String?, imagePathSquare: String?,
        imagePathHorizontal: String?, totalAudioContent: Int?, totalFollowers: Long?,
        artistsName: String?, categoryId: Long?, isLiked: Boolean, isFollowed: Boolean,
        releaseDate: String?, artistId: Long?, videoId: Long, isFree: Int?, recordLabel: String?,
        moreContent: List<Content>?, albumName: String?, categoryTitle: String?,
        subCategoryTitle: String?, localUri: String?, isPlaying: Boolean, href: String?,
        mask: Int, marker: Any?
    ) : this(
        contentId,
        if (mask and (1 shl 1) != 0) null else title,
        if (mask and (1 shl 2) != 0) null else type,
        if (mask and (1 shl 3) != 0) null else imagePathSquare,
        if (mask and (1 shl 4) != 0) null else imagePathHorizontal,
        if (mask and (1 shl 5) != 0) null else totalAudioContent,
        if (mask and (1 shl 6) != 0) null else totalFollowers,
        if (mask and (1 shl 7) != 0) null else artistsName,
        if (mask and (1 shl 8) != 0) null else categoryId,
        if (mask and (1 shl 9) != 0) false else isLiked,
        if (mask and (1 shl 10) != 0) false else isFollowed,
        if (mask and (1 shl 11) != 0) null else releaseDate,
        if (mask and (1 shl 12) != 0) null else artistId,
        if (mask and (1 shl 13) != 0) 0L else videoId,
        if (mask and (1 shl 14) != 0) null else isFree,
        if (mask and (1 shl 15) != 0) null else recordLabel,
        if (mask and (1 shl 16) != 0) null else moreContent,
        if (mask and (1 shl 17) != 0) null else albumName,
        if (mask and (1 shl 18) != 0) null else categoryTitle,
        if (mask and (1 shl 19) != 0) null else subCategoryTitle,
        if (mask and (1 shl 20) != 0) null else localUri,
        if (mask and (1 shl 21) != 0) false else isPlaying,
        if (mask and (1 shl 22) != 0) null else href
    )
}
