/*
 * Holds one nullable string per named p-variant, and any subset may be missing.
 */
package com.dornenix.data_home_remote.networking.model.homecontent

data class Http(
    val p1080: String?,
    val p144: String?,
    val p240: String?,
    val p360: String?,
    val p480: String?,
    val p720: String?
)
