/*
 * Carries one recommended-artists reply; its artist list stays reassignable after construction.
 */
package com.me.data_choose_artists_remote.entity

data class RecommendedArtistsApiResponse(
    val isSuccess: Boolean,
    val msg: String,
    val respCode: String,
    var respData: List<ArtistDto>
)
