/*
 * Maps one availableLanguages entry, holding its orientation, language code and display title,
 * each keyed by SerializedName.
 */
package com.raltevia.data_session_remote.networking.model.configuration

import com.google.gson.annotations.SerializedName

data class LanguageApiModel(
    @SerializedName("orientation")
    val orientation: String,
    @SerializedName("langCode")
    val langCode: String,
    @SerializedName("langTitle")
    val langTitle: String
)
