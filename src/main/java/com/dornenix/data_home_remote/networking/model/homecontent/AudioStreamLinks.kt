/*
 * Wraps an optional Links object, so reaching any link takes two null checks.
 */
package com.dornenix.data_home_remote.networking.model.homecontent

data class AudioStreamLinks(
    val links: Links?
)
