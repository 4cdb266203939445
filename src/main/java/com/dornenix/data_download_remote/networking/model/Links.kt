/*
 * Holds three nullable strings whose numeric names need backtick quoting, because Kotlin
 * identifiers cannot start with a digit.
 */
package com.dornenix.data_download_remote.networking.model

data class Links(
    val `128`: String?,
    val `320`: String?,
    val `64`: String?
)
