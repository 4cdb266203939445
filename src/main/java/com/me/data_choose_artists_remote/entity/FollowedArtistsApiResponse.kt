/*
 * Uses the same envelope as ArtistsCategoryApiResponse, but respData is a flat ArtistDto list.
 */
package com.me.data_choose_artists_remote.entity

data class FollowedArtistsApiResponse(
    val isSuccess: Boolean,
    val msg: String,
    val respCode: String,
    var respData: List<ArtistDto>
)
