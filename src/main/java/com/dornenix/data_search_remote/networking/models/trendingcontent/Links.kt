/*
 * Backtick-quoted numeric names let these three nullable strings be Kotlin properties.
 */
package com.dornenix.data_search_remote.networking.models.trendingcontent

data class Links(
    val `128`: String?,
    val `320`: String?,
    val `64`: String?
)
