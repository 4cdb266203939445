/*
 * Wraps a single nullable Http value, so callers must null-check it.
 */
package com.dornenix.data_home_remote.networking.model.homecontent

data class StandardStreamLinks(
    val http: Http?
)
