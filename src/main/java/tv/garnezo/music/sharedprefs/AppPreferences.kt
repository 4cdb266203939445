/*
 * Keeps small app values in the default shared preferences: a JSON list of deleted content ids
 * that grows by one id per add call and is reset by clear, and a mobile number string.
 */
package tv.garnezo.music.sharedprefs

import android.content.SharedPreferences

import androidx.preference.PreferenceManager

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.util.ArrayList

import tv.garnezo.music.JazzMusicApp

object AppPreferences {
    private val mSharedPreferences: SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(JazzMusicApp.appContext!!)

    /**
     * Parses the stored JSON array; on the default or cleared empty string Gson returns null, so
     * callers get null rather than an empty list.
     */
    fun  getDeletedContentQueue(): ArrayList<Long>?{
        val deletedQueueJsonString =
            mSharedPreferences.getString("DELETE_CONTENT_QUEUE", "")
        return Gson().fromJson(
            deletedQueueJsonString,
            object : TypeToken<ArrayList<Long?>?>() {}.type)
    }

    /**
     * Read-modify-write: a stored [5] plus id 7 is saved as [5,7]. Duplicates are kept, and a null
     * id writes nothing.
     */
    fun setDeletedContentQueue(contentId: Long?) {
        if(contentId != null) {
            val deletedQueueList = ArrayList<Long>()

            var deletedQueueListPrevious = getDeletedContentQueue()
            if((deletedQueueListPrevious != null) && (deletedQueueListPrevious.size != 0)) {
                deletedQueueList.addAll(deletedQueueListPrevious)
            }
            deletedQueueList.add(contentId)

            val deletedQueueJsonString =
                Gson().toJson(deletedQueueList, object : TypeToken<ArrayList<Long>?>() {}.type)
            mSharedPreferences.edit().putString("DELETE_CONTENT_QUEUE", deletedQueueJsonString).apply()
        }
    }

    fun clearDeletedContentQueue() {
        mSharedPreferences.edit().putString("DELETE_CONTENT_QUEUE", "").apply()
    }

    /**
     * Null and empty both save "", so after any save the getter returns "", and its "0" default
     * only shows before the first save.
     */
    fun saveUserMobileDataNumber(mobileNo: String?) {
        mSharedPreferences.edit().putString("MOBILE_DATA_NUMBER",
            if(mobileNo.isNullOrEmpty()) "" else mobileNo).apply()
    }

    fun getUserMobileDataNumber(): String? {
        return mSharedPreferences.getString("MOBILE_DATA_NUMBER", "0")
    }

}
