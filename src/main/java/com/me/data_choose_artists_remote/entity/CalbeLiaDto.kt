package com.me.data_choose_artists_remote.entity

import ec.c_2

/**
 * Field names come from the c_2 annotations, so the "data" key fills artists.
 */
data class CalbeLiaDto(
    @field:c_2("title") var title: String,
    @field:c_2("id") var id: Int,
    @field:c_2("data") var artists: List<ArtistDto>
)
