/*
 * Reply holding artists in a java.util.ArrayList, a mutable list type, next to the usual status
 * fields.
 */
package tv.garnezo.music.models

import java.util.ArrayList

data class SmiliarArtistApiResponseDto(
    val isSuccess: Boolean,
    val msg: String,
    val respCode: String,
    val respData: ArrayList<ArtistDto>
)
