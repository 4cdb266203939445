/*
 * Saves the configuration response as a JSON string through SharedPref under one key and parses it
 * back on read. Any failure is printed and turned into no result.
 */
package tv.garnezo.music.sharedprefs

import com.google.gson.Gson

import tv.garnezo.music.models.ConfigurationResponseDto

object ConfigSharedPref {

    const val ConfigResponseDto = "ConfigurationDTO"

    fun saveConfiguration(configurationResponseDto :ConfigurationResponseDto?) {
        try {
            // A null configuration is stored as "", which getConfiguration reads back as null.
            val jsonString = if (configurationResponseDto != null) Gson().toJson(configurationResponseDto) else ""
            SharedPref.INSTANCE.set(ConfigResponseDto,jsonString
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @get:JvmName("configuration")
    val configuration: ConfigurationResponseDto? get() = getConfiguration()

    @JvmStatic
    fun getConfiguration(): ConfigurationResponseDto? {
        return try {
            val config = SharedPref.INSTANCE.get( ConfigResponseDto,"")
            // A null stored value makes !! throw, and the catch below turns that into null, as it
            // does for malformed JSON.
            if (config!!.isNotEmpty()) {
                Gson().fromJson(config,ConfigurationResponseDto::class.java)
            } else {
                null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
