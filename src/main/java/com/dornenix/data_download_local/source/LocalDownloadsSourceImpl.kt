/*
 * Stores and reads songs for offline use. Downloaded songs sit in a table reached through
 * DownloadedContentDao, and getRecentlyPlayed scans the device's MediaStore music. saveContent and
 * removeContent convert Content to a model before they insert or delete it, and removeContent also
 * deletes the matching audio and artwork files from the app's external Music directory.
 * getDownloads turns the rows the DAO observes into Content lists.
 */
package com.dornenix.data_download_local.source

import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import com.dornenix.domain_musicplayer.entitity.content.Content
import app.downloads.db.DownloadedContentDao
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import app.mapper3.ContentListMapper
import app.mapper3.ContentModelMapper
import app.content.repository2.ContentRepository

class LocalDownloadsSourceImpl(
    private val context: Context,
    private val downloadedContentDao: DownloadedContentDao,
    private val downloadedSongsMapper: ContentModelMapper,
    private val downloadedSongsListMapper: ContentListMapper
) : ContentRepository {

    override suspend fun saveContent(content: Content) {
        downloadedContentDao.insert(
            downloadedSongsMapper.toModel(content)
        )
    }

    override suspend fun removeContent(content: Content) {
        // File names come from the title: "My Song" gives "My Song.mp3" and "My_Song.jpg", because
        // spaces are replaced only in the image name.
        val imageDir = context.getExternalFilesDir(Environment.DIRECTORY_MUSIC)
        val audioFile =
            File("${imageDir?.absolutePath}${File.separator}${content.title}.mp3")
        // A null title throws here, after the audio path is built but before any file or row is
        // deleted.
        val imageFile =
            File("${imageDir?.absolutePath}${File.separator}${content.title!!.replace(" ", "_")}" +
                ".jpg")

        if (audioFile.exists()) {
            audioFile.delete()
        }

        if (imageFile.exists()) {
            imageFile.delete()
        }

        // The row is deleted whether or not either file existed.
        downloadedContentDao.delete(downloadedSongsMapper.toModel(content))
    }

    /**
     * A cold flow: each collection queries MediaStore once and emits a single list of every music
     * file, sorted by TITLE_KEY, with no later updates.
     */
    override fun getRecentlyPlayed(): Flow<List<Content>> = flow {
        // Hides the context field behind its ContentResolver for the rest of the block.
        val context = context.contentResolver
        val projection = arrayOf(
            MediaStore.Audio.Media._ID,
            MediaStore.Audio.Media.TITLE,
            MediaStore.Audio.Media.ARTIST,
            MediaStore.Audio.Media.ALBUM_ID,
            MediaStore.Audio.Media.DATA
        )

        val selection = MediaStore.Audio.Media.IS_MUSIC + " != 0"
        val sortOrder = MediaStore.Audio.Media.TITLE_KEY

        val cursor = context.query(
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
            projection,
            selection,
            null,
            sortOrder
        )

        val songs = mutableListOf<Content>()

        // A null cursor skips the loop, so an empty list is emitted.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // getColumnIndexOrThrow throws IllegalArgumentException if a projected column is
                // missing.
                val id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID))
                val title =
                    cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE))
                val artist =
                    cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST))
                val albumId =
                    cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM_ID))
                val filePath =
                    cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA))

                // Generate the URI for the audio file
                val audioUri = Uri.parse(filePath)

                // Generate the URI for the album art
                val sArtworkUri = "content://media/external/audio/albumart"
                val albumArtUri = ContentUris.withAppendedId(Uri.parse(sArtworkUri), albumId)

                songs.add(
                    Content(
                        id,
                        title,
                        "LOCAL",
                        albumArtUri.toString(),
                        null,
                        null,
                        null,
                        artist,
                        null,
                        false,
                        false,
                        null,
                        null,
                        0L,
                        1,
                        href = audioUri.toString()
                    )
                )
            }
            cursor.close()
        }

        emit(songs)

    }

    override fun getDownloads(): Flow<List<Content>> {
        // Every list the DAO emits is converted by downloadedSongsListMapper.
        return downloadedContentDao.observeAll().map {
            downloadedSongsListMapper.toContents(
                it
            )
        }
    }
}
