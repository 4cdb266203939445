/*
 * Holds a reply's status fields and a java.util.ArrayList of AlbumDataDto albums.
 */
package tv.garnezo.music.models

import java.util.ArrayList

data class ArtistAlbumbsResponseDto(
    val isSuccess: Boolean,
    val msg: String,
    val respCode: String,
    val respData: ArrayList<AlbumDataDto>
)
