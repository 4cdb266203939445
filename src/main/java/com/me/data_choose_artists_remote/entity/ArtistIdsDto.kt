/*
 * Carries two lists of artist ids, one liked and one disliked.
 */
package com.me.data_choose_artists_remote.entity

data class ArtistIdsDto(
    val likeArtistIds: List<Int>,
    val disLikeArtistIds: List<Int>
)
