/*
 * Lazily builds one Room downloads database and hands the same instance to every caller until
 * destroyInstance drops it, after which getInstance builds a new one.
 */
package tv.garnezo.music.modules.downloads

import android.content.Context
import androidx.room.Room

object RoomDB {
    const val DOWNLOADS_DB_NAME = "downloads_db"
    private var instance: DownloadsDatabase? = null

    @JvmStatic
    fun getInstance(context: Context?): DownloadsDatabase {
        if (instance == null) {
            // The application context is used, so the cached database does not hold the caller's
            // context.
            instance = Room.databaseBuilder(
                context!!.applicationContext,
                DownloadsDatabase::class.java,
                DOWNLOADS_DB_NAME
            ).allowMainThreadQueries().build()
        }
        return instance!!
    }

    fun destroyInstance() {
        instance = null
    }
}
