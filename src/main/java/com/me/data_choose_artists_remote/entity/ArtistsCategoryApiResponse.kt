/*
 * Wraps a list of CalbeLiaDto groups in respData, next to a success flag, message and response
 * code.
 */
package com.me.data_choose_artists_remote.entity

data class ArtistsCategoryApiResponse(
    val isSuccess: Boolean,
    val msg: String,
    val respCode: String,
    var respData: List<CalbeLiaDto>
)
