/*
 * Wraps one nullable Links value, so callers must null-check it before reading any link.
 */
package com.dornenix.data_download_remote.networking.model

data class AudioStreamLinks(
    val links: Links?
)
