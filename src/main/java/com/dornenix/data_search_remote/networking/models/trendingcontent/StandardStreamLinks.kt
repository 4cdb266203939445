/*
 * Wraps one nullable Http, so its strings need two null checks.
 */
package com.dornenix.data_search_remote.networking.models.trendingcontent

data class StandardStreamLinks(
    val http: Http?
)
