package converter

import app.config.Language
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Stores the configuration's language list in one text column as JSON.
 */
class LanguageListConverter {
    private val gson = Gson()

    fun fromList(list: List<Language>): String = gson.toJson(list)

    fun toList(value: String?): List<Language> =
        value?.let { gson.fromJson<List<Language>>(it, object : TypeToken<List<Language>>() {}.type) } ?: emptyList()
}
