/*
 * Models the reply from the favorites API; every field, including the payload, may be null.
 */
package com.dornenix.data_favorite_remote.networking.model

data class FavoriteApiResponse(
    val isSuccess: Boolean?,
    val msg: String?,
    val respCode: String?,
    val respData: RespData?,
    val success: Boolean?
)
