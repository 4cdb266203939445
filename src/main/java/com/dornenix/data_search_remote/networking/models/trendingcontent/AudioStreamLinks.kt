/*
 * Wraps one nullable Links, so callers null-check before reaching its strings.
 */
package com.dornenix.data_search_remote.networking.models.trendingcontent

data class AudioStreamLinks(
    val links: Links?
)
