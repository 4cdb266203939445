/*
 * Stores the user's chosen search category and sub-category ids in shared preferences, each list
 * under its own key as a Gson JSON array string. The save functions serialize a list and overwrite
 * the stored value, and the two getters parse it back, falling back to a new empty list. The size
 * and presence helpers are built on those getters, so each call reads and parses the stored
 * strings again.
 */
package tv.garnezo.music.modules.searchtab.util

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import tv.garnezo.music.sharedprefs.SharedPref
import java.lang.reflect.Type

object CategorySharedPref {
    const val SEARCH_CATEGORIES = "SEARCH_CATEGORIES"

    const val SEARCH_CATEGORIES_IDS = "SEARCH_CATEGORIES_IDS"

    const val SEARCH_SUB_CATEGORIES_IDS = "SEARCH_SUB_CATEGORIES_IDS"

    /**
     * Exposed as a static getter for Java callers; a missing value, or one that fails to parse or
     * cast, yields a new empty list instead of an exception.
     */
    @JvmStatic
    val savedCategoriesIds: ArrayList<String>
        get() {
            try {
                val str = SharedPref.INSTANCE.get(SEARCH_CATEGORIES_IDS, "")
                if (!str.isNullOrEmpty()) {
                    // The anonymous TypeToken subclass keeps the generic element type, so Gson
                    // builds an ArrayList of String rather than of untyped objects.
                    val token: Type = object : TypeToken<ArrayList<String>>() {}.type
                    return Gson().fromJson<Any>(str, token) as ArrayList<String>
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ArrayList()
        }

    @JvmStatic
    val savedSubCategoriesIds: ArrayList<String>
        get() {
            try {
                // The `!!` turns a null read into an exception, which the catch below logs before
                // returning an empty list.
                val str = SharedPref.INSTANCE.get(SEARCH_SUB_CATEGORIES_IDS, "")!!
                if (str.isNotEmpty()) {
                    val token: Type = object : TypeToken<ArrayList<String>>() {}.type
                    return Gson().fromJson<Any>(str, token) as ArrayList<String>
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ArrayList()
        }

    /**
     * Both keys end up holding an empty JSON array rather than being removed, so both getters
     * return empty lists afterwards.
     */
    fun clearSavedCategoryIds() {
        saveCategoryIds(ArrayList())
        saveSubCategoryIds(ArrayList())
    }

    /**
     * Counts both lists together: two category ids and three sub-category ids give 5.
     */
    val savedCategoriesSize: Int
        get() = savedCategoriesIds.size + savedSubCategoriesIds.size


    /**
     * For example, the list a, b is stored as a two-element JSON array of strings; if serializing
     * or storing throws, the error is logged and the old value stays.
     */
    fun saveCategoryIds(list: List<String>) {
        try {
            val str = Gson().toJson(list)
            SharedPref.INSTANCE.set(SEARCH_CATEGORIES_IDS, str)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun saveSubCategoryIds(list: List<String>) {
        try {
            val str = Gson().toJson(list)
            SharedPref.INSTANCE.set(SEARCH_SUB_CATEGORIES_IDS, str)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Checks only the category ids; stored sub-category ids alone leave this false.
     */
    fun savedCategoryIdsPresent(): Boolean {
        return !savedCategoriesIds.isEmpty()
    }
}
