/*
 * Backticks make these numeric names valid Kotlin properties, and each may be null.
 */
package com.dornenix.data_home_remote.networking.model.homecontent

data class Links(
    val `128`: String?,
    val `320`: String?,
    val `64`: String?
)
