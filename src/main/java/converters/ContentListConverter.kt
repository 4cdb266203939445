package converters

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import content.data.ContentEntity

/**
 * Stores a home category's content list in one text column as JSON.
 */
class ContentListConverter {
    private val gson = Gson()

    fun fromContentList(list: List<ContentEntity>?): String? = list?.let { gson.toJson(it) }

    fun toContentList(value: String?): List<ContentEntity>? =
        value?.let { gson.fromJson<List<ContentEntity>>(it, object : TypeToken<List<ContentEntity>>() {}.type) }
}
