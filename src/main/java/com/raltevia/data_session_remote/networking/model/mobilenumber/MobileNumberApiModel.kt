/*
 * Data class carrying a single nullable msisdn string, so callers must handle null.
 */
package com.raltevia.data_session_remote.networking.model.mobilenumber

data class MobileNumberApiModel(
    val msisdn: String?
)
