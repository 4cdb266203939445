package converters

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import network.RespDataDb

/**
 * Type converters of the app database: lists are stored in one text column as JSON.
 */
class Converters {
    private val gson = Gson()

    fun fromRespDataList(list: List<RespDataDb>?): String? = list?.let { gson.toJson(it) }

    fun toRespDataList(value: String?): List<RespDataDb>? =
        value?.let { gson.fromJson<List<RespDataDb>>(it, object : TypeToken<List<RespDataDb>>() {}.type) }

    fun fromLongList(list: List<Long>): String = gson.toJson(list)

    fun toLongList(value: String?): List<Long> =
        value?.let { gson.fromJson<List<Long>>(it, object : TypeToken<List<Long>>() {}.type) } ?: emptyList()
}
