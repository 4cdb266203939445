/*
 * Holds five nullable stream strings, one for each field from p144 through p720.
 */
package com.dornenix.data_player_remote.networking.model

data class Http(
    val p144: String?,
    val p240: String?,
    val p360: String?,
    val p480: String?,
    val p720: String?
)
