package com.raltevia.data_session_remote.networking.model.configuration

import serialization.JsonKey

/**
 * Fields are non-null, so every language entry needs all three keys.
 */
data class LanguageApiModel(
    @JsonKey("orientation")
    val orientation: String,
    @JsonKey("langCode")
    val langCode: String,
    @JsonKey("langTitle")
    val langTitle: String
)
