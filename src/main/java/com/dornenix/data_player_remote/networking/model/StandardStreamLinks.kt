/*
 * Wraps a nullable Http object that holds the stream strings for each quality.
 */
package com.dornenix.data_player_remote.networking.model

data class StandardStreamLinks(
    val http: Http?
)
