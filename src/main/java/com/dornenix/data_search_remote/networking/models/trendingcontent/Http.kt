/*
 * Holds four nullable strings, p144 to p480, reached through StandardStreamLinks.http.
 */
package com.dornenix.data_search_remote.networking.models.trendingcontent

data class Http(
    val p144: String?,
    val p240: String?,
    val p360: String?,
    val p480: String?
)
