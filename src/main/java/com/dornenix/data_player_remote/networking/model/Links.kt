/*
 * Backticks let the numeric names 64, 128 and 320 serve as nullable fields.
 */
package com.dornenix.data_player_remote.networking.model

data class Links(
    val `128`: String?,
    val `320`: String?,
    val `64`: String?
)
