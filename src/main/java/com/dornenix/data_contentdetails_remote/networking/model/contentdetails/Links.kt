/*
 * Backticks make the numeric names 128, 320 and 64 legal property names.
 */
package com.dornenix.data_contentdetails_remote.networking.model.contentdetails

data class Links(
    val `128`: String?,
    val `320`: String?,
    val `64`: String?
)
