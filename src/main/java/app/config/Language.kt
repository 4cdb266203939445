package app.config

/**
 * One language the server offers; stored with the configuration as JSON.
 */
data class Language(
    val orientation: String,
    val langCode: String,
    val langTitle: String
)
