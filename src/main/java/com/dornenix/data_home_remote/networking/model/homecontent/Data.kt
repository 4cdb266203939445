/*
 * Adds one nullable layer around DataX, so reading it needs a null check.
 */
package com.dornenix.data_home_remote.networking.model.homecontent

data class Data(
    val data: DataX?
)
