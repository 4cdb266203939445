/*
 * Room generates this DAO's implementation from its annotations. Its queries run synchronously and
 * return plain values, so whoever calls them picks the thread.
 */
package tv.garnezo.music.modules.downloads

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import tv.garnezo.music.models.ContentDataDto

/**
 * The downloaded songs, one row per content id.
 */
@Dao
interface DownloadsDAO {

    @Query("SELECT * FROM ContentDataDto")
    fun getAll(): List<ContentDataDto>

    /**
     * REPLACE makes this an upsert: a song whose key already exists overwrites the stored row
     * instead of making the insert fail.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(vararg contents: ContentDataDto)

    @Update
    fun update(content: ContentDataDto)

    @Delete
    fun delete(content: ContentDataDto)
}
