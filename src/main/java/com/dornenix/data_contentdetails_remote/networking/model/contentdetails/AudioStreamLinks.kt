/*
 * Wraps one nullable Links value, so callers must null-check it before reading any link.
 */
package com.dornenix.data_contentdetails_remote.networking.model.contentdetails

data class AudioStreamLinks(
    val links: Links?
)
