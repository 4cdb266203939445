/*
 * Groups ArtistDto entries under a title and id, with the JSON key data mapped onto artists.
 */
package com.me.data_choose_artists_remote.entity

import com.google.gson.annotations.SerializedName

data class CalbeLiaDto(
    @field:SerializedName("title") var title: String,
    @field:SerializedName("id") var id: Int,
    @field:SerializedName("data") var artists: List<ArtistDto>
)
