/*
 * Starts a song download through the Android DownloadManager and then keeps a local copy of the
 * song's square cover image. startDownload is the public entry point: it shows a toast, queues the
 * audio file for the app's external music directory under the title plus ".mp3", then calls
 * downloadImage. downloadImage loads the cover with Glide. Once the bitmap is ready, an IO
 * coroutine writes it as a JPEG, builds the song's file URL and hands a Content copy holding both
 * local paths to saveSongUseCase.remove, then logs an analytics event. The image work does not
 * wait for the audio download to finish.
 */
package com.dornenix.domain_download.downloader

import android.app.DownloadManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Environment
import android.widget.Toast
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.dornenix.analytics.analytics.AnalyticsLogger
import com.dornenix.domain_musicplayer.entitity.content.Content
import interactor.ContentRemover
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class Downloader(
    private val context: Context,
    private val saveSongUseCase: ContentRemover,
    private val analyticsLogger: AnalyticsLogger) {

    private fun downloadImage(song: Content) {
        Glide.with(context)
            .asBitmap()
            .load(song.imagePathSquare)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
                    // A new scope on Dispatchers.IO keeps the file writing off the calling thread,
                    // and because no lifecycle owns this scope, the work is not cancelled with any
                    // screen; a null song.title makes the !! below throw inside this coroutine.
                    CoroutineScope(Dispatchers.IO).launch {

                        //First step is to write bitmap.
                        val imagePath = buildImagePath(song.title!!.replace(" ", "_"))
                        // Spaces in the image name became underscores, so the title "My Song"
                        // gives .../My_Song.jpg, while buildSongUrl gets the raw title.
                        writeBitmap(bitmap, imagePath)

                        //Second step is to get local Uri of the song.
                        val songUrl = buildSongUrl(song.title!!)

                        //Third step is to save the downloaded song.
                        val content = song.copy(localUri = songUrl, imagePathSquare = imagePath)
                        // The copy replaces the remote imagePathSquare with the local JPEG path
                        // and sets localUri to the file URL.
                        saveSongUseCase.remove(content)

                        analyticsLogger.downloadSongEvent(song)
                    }
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }

    /**
     * If getExternalFilesDir returns null, the concatenation puts the text "null" where the
     * directory would be.
     */
    private fun buildImagePath(song: String) = context.getExternalFilesDir(Environment.DIRECTORY_MUSIC)?.absolutePath + File.separator + song + ".jpg"

    /**
     * The name must match the file name given to DownloadManager in startDownload, title plus
     * ".mp3", or the stored localUri points at no file.
     */
    private fun buildSongUrl(song: String): String {
        // toURI() percent-encodes the path, so "My Song" becomes a file: URL ending in
        // My%20Song.mp3.
        return File(context.getExternalFilesDir(Environment.DIRECTORY_MUSIC)?.absolutePath + File.separator + song + ".mp3").toURI().toURL().toString()
    }

    private fun writeBitmap(bitmap: Bitmap, path: String) {
        try {
            val out = FileOutputStream(File(path))
            // Quality 100 is the highest JPEG setting; any exception is printed and swallowed, so
            // the caller still saves the Content even when no image file was written.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
            out.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun startDownload(downloadLink: String, song: Content) {

        Toast.makeText(context, "Download started", Toast.LENGTH_SHORT).show()

        val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

        // Saves into the same music directory and title-plus-".mp3" name that buildSongUrl
        // rebuilds, and the notification stays visible after completion.
        val request = DownloadManager.Request(Uri.parse(downloadLink))
            .setTitle(song.title)
            .setDescription("Download in Progress")
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationInExternalFilesDir(
                context,
                Environment.DIRECTORY_MUSIC,
                song.title + ".mp3"
            )
        request.allowScanningByMediaScanner()

        // get download service and enqueue file
        downloadManager.enqueue(request)

        //Then download image
        downloadImage(song)
    }
}
