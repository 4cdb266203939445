/*
 * Holds three nullable strings; the names are in backticks because Kotlin identifiers cannot start
 * with a digit.
 */
package com.dornenix.data_search_remote.networking.models.browsecontent

data class Links(
    val `128`: String?,
    val `320`: String?,
    val `64`: String?
)
