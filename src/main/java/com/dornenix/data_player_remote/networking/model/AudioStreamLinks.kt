/*
 * Wraps a nullable Links object that holds the audio stream entries.
 */
package com.dornenix.data_player_remote.networking.model

data class AudioStreamLinks(
    val links: Links?
)
