/*
 * Wraps a nullable Links value, so callers must handle a missing links object.
 */
package com.dornenix.data_search_remote.networking.models.browsecontent

data class AudioStreamLinks(
    val links: Links?
)
