/*
 * Room database at schema version 1 whose only table is ContentDataDto. Room implements
 * downloadsDao, its one access point to the downloaded songs.
 */
package tv.garnezo.music.modules.downloads

import androidx.room.Database
import androidx.room.RoomDatabase
import tv.garnezo.music.models.ContentDataDto

/**
 * The "downloads_db" database RoomDB opens.
 */
@Database(entities = [ContentDataDto::class], version = 1, exportSchema = false)
abstract class DownloadsDatabase : RoomDatabase() {

    abstract fun downloadsDao(): DownloadsDAO
}
