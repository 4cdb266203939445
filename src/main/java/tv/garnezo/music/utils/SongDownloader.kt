/*
 * Downloads a song's audio file in the background as a WorkManager job and records it in the local
 * downloads database. createWorkRequest serialises a ContentDataDto to JSON and enqueues one
 * unique job per content id. doWork parses it back and asks GetDownloadLinkApi for a link, and
 * saveSong picks a local path, starts the artwork load and enqueues a Fetch request. doWork then
 * blocks on a single-count latch until one of these releases it: a link failure, a skipped
 * download, an enqueue failure, or Fetch's completed or error callback. The listener callbacks
 * share the notification builder and manager created in doWork, and onCompleted inserts the
 * finished song into the database.
 */
package tv.garnezo.music.utils

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.text.TextUtils
import android.widget.Toast
import androidx.core.app.NotificationCompat
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.Gson
import com.tonyodev.fetch2.Download
import com.tonyodev.fetch2.Error
import com.tonyodev.fetch2.Fetch
import com.tonyodev.fetch2.FetchListener
import com.tonyodev.fetch2.Func
import com.tonyodev.fetch2.NetworkType
import com.tonyodev.fetch2.Priority
import com.tonyodev.fetch2.Request
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tv.garnezo.music.R
import tv.garnezo.music.models.Constants
import tv.garnezo.music.models.ContentDataDto
import tv.garnezo.music.models.ErrorDto
import tv.garnezo.music.models.StreamLinkResponseDto
import tv.garnezo.music.modules.downloads.RoomDB
import tv.garnezo.music.sharedprefs.ConfigSharedPref
import tv.garnezo.music.sharedprefs.ProfileSharedPref
import tv.garnezo.music.utils.analytics.CleverTapEventUtils
import tv.garnezo.music.utils.analytics.FirebaseFunnelEventUtils
import tv.garnezo.music.webservices.apis.streaming.GetDownloadLinkApi
import tv.garnezo.music.webservices.helpers.ICallBackListener

/**
 * Runs as a Worker and also listens to its own Fetch instance, so the download callbacks arrive on
 * this same object that doWork is blocked in.
 */
class SongDownloader(context: Context, workerParameter: WorkerParameters) : Worker(context, workerParameter), FetchListener {

    /**
     * Both notification fields stay null until doWork sets them, so every callback reaches them
     * through safe calls.
     */
    private var mBuilder: NotificationCompat.Builder? = null
    private var mNotifyManager: NotificationManager? = null
    /**
     * The namespace includes the current time in milliseconds, so each worker instance gets its
     * own Fetch namespace rather than sharing one.
     */
    private val mainFetch: Fetch = Fetch.Builder(context.applicationContext, "Garnezo_${System.currentTimeMillis()}")
            .setDownloadConcurrentLimit(10).enableLogging(true)
            .build()
    private var request: Request? = null
    private lateinit var channelId: String

    private var file: String? = null
    /**
     * Set only when a new transfer actually starts; onCompleted reads it to build the database
     * row, and it stays null when the file already existed.
     */
    private var downloadSong: ContentDataDto? = null
    /**
     * One count: whichever release point runs first lets doWork return, and further countDown
     * calls on a zero latch do nothing.
     */
    private val latch = CountDownLatch(1)

    companion object {
        private const val TAG: String = "SongDownloader"
        private const val NOTIFICATION_CHANNEL_ID = "garnezo_card_default_channel_id"
        fun createWorkRequest(context: Context?, dto: ContentDataDto?) {
            if (dto != null) {
                val gson = Gson()
                val json = gson.toJson(dto)
                if (json.isNotEmpty()) {
                    val data: Data = Data.Builder().putString(Constants.DOWNLOAD_SONG_DATA, json).build()

                    val constraints: Constraints = Constraints.Builder()
                            .setRequiredNetworkType(androidx.work.NetworkType.CONNECTED)
                            .build()

                    val downloader = OneTimeWorkRequest.Builder(SongDownloader::class.java)
                            .setConstraints(constraints)
                            .setInputData(data)
                            .build()
                    // With a null context nothing is enqueued.
                    context?.run {
                        // The unique name is the content id with KEEP, so asking again for a song
                        // whose job is still pending or running adds no second job.
                        WorkManager.getInstance(context).enqueueUniqueWork("${dto.contentId}", ExistingWorkPolicy.KEEP, downloader)
                    }
                }
            }
        }
    }

    /**
     * Success is reported once the file transfer has finished or failed. The transfer itself
     * runs in Fetch and reports through the listener callbacks below.
     */
    override fun doWork(): Result {
        val dataSA = inputData.getString(Constants.DOWNLOAD_SONG_DATA)
        val songs = Gson()
        val context = applicationContext
        // The channel must exist before the builder is created, because the builder is bound to
        // its id.
        channelId = createNotificationChannel(context)
        mBuilder = NotificationCompat.Builder(context, channelId)
        mNotifyManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // When parsing yields no DTO, neither the link request nor the wait happens and the worker
        // returns at once.
        val dto = songs.fromJson(dataSA, ContentDataDto::class.java)
        if (dto != null) {
            this.getDownloadLink(dto)
            // Blocks the worker thread with no timeout until a link failure, a skipped save, an
            // enqueue failure, onCompleted or onError counts the latch down.
            latch.await()
        }
        mainFetch.close()
        return Result.success()
    }

    /**
     * get download link of the song
     */
    private fun getDownloadLink(dto: ContentDataDto) {
        val userProfile = ProfileSharedPref.getUserDetails()
        val configuration = ConfigSharedPref.getConfiguration()
        // A missing profile sends an empty user id, and a missing configuration defaults the
        // country id to 1.
        val userId = userProfile?.userId ?: ""
        val countryId: Int = configuration?.countryId ?: 1

        val download = GetDownloadLinkApi(applicationContext)
        download.getDownloadLink(dto.contentId, userId, countryId, object : ICallBackListener<StreamLinkResponseDto> {
            override fun onSuccess(dto: StreamLinkResponseDto?) {
                // The song to save is the respData of the link response, not the DTO the worker
                // was given.
                saveSong((dto as StreamLinkResponseDto).respData)
                // A null request here means saveSong returned early (no link, empty link or file
                // already present), so no Fetch callback will ever release the latch.
                if (request == null) latch.countDown()
            }

            override fun onFailure(dto: ErrorDto?) {
                // A failed link request still ends with Result.success from doWork.
                latch.countDown()
            }
        })
    }

    /**
     * save song
     */
    private fun saveSong(song: ContentDataDto?) {
        // Returning here leaves request null, which is what lets onSuccess release the latch.
        if (song?.audioDownloadLink == null) {
            return
        }
        val link = Secure.audioStream(song.audioDownloadLink)

        if (TextUtils.isEmpty(link)) {
            return
        }

        file = FileUtils.getAudioFileForInternalDir(applicationContext, song)
        val audioPath = file

        if (audioPath != null) {
            // The file is judged already downloaded by whether this path exists; no request is
            // built in that case.
            if (File(audioPath).exists()) {
                Toast.makeText(applicationContext, "Track is already downloaded!!", Toast.LENGTH_SHORT).show()
                return
            } else {
                Toast.makeText(applicationContext, "Download Started", Toast.LENGTH_SHORT).show()
                downloadSong = song
                // The artwork is loaded at 300x300 and saved as the thumbnail. A missing thumbnail
                // list or a failed image load leaves no thumbnail file.
                Glide.with(applicationContext).asBitmap().load(song.contentThumbnailList?.mobileSquare).into(object : SimpleTarget<Bitmap>(300, 300) {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {

                        applicationContext?.run {
                            // The thumbnail is written on the IO dispatcher, off Glide's
                            // callback thread. The database row is inserted once the audio
                            // transfer completes.
                            CoroutineScope(Dispatchers.IO).launch {
                                val thumbPath = FileUtils.getThumbFileForInternalDir(applicationContext, song)
                                saveImage(thumbPath, resource)
                            }

                            // The analytics events fire only inside the artwork callback and only
                            // when Constants.gContext is set, so a failed image load sends no
                            // events.
                            Constants.gContext?.run {
                                //firebase events
                                FirebaseFunnelEventUtils.downloadSongEvent(
                                        this,
                                        song.contentTitle,
                                        song.artistTitle,
                                        song.albumTitle,
                                        song.isliked,
                                )

                                //cleverTap events
                                CleverTapEventUtils.downloadSongEvent(
                                        this,
                                        song.contentTitle,
                                        song.artistTitle,
                                        song.albumTitle,
                                        song.isliked,
                                )
                            }
                        }
                    }
                })

                // The request writes the link's content straight to audioPath with high priority
                // on any network type.
                request = Request(link, audioPath).apply {
                    priority = Priority.HIGH
                    networkType = NetworkType.ALL
                }
            }
        }


        // Runs only when a request was built above, so the skipped and already-downloaded cases
        // never reach Fetch.
        request?.let {
            // The success callback only configures the notification builder. The failure callback
            // releases the waiting worker.
            mainFetch.enqueue(it, Func {
                // Only the builder is configured here; the notification is posted later by
                // onQueued, onProgress, onCompleted or onError.
                mBuilder?.let { builder ->
                    builder.apply {
                        setContentTitle(song.contentTitle)
                        setContentText("Download in progress")
                        setSmallIcon(R.drawable.ic_download)
                        setDefaults(Notification.DEFAULT_ALL)
                        setOnlyAlertOnce(true)
                        setVibrate(longArrayOf(0L))
                    }
                }
            }, Func {
                latch.countDown()
            })
            // onQueued and onProgress react only to the download whose id matches request, while
            // onCompleted and onError react to any download of this Fetch instance.
            mainFetch.addListener(this)
        }
    }

    fun createNotificationChannel(context: Context): String {
        // Notification channels exist only on API 26+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val channel = NotificationChannel(NOTIFICATION_CHANNEL_ID, "Garnezo", importance)
            channel.description = "Garnezo Alert"
            channel.enableVibration(false)
            // Register the channel with the system
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
        // The same constant id is returned on every API level; below API 26 no channel is
        // registered.
        return NOTIFICATION_CHANNEL_ID
    }

    override fun onCompleted(download: Download) {
        mBuilder?.setContentText("Download completed")
        mBuilder?.setProgress(0, 0, false)
        mBuilder?.setOngoing(false)
        // The absolute path goes to ImageUtils.scanFile only if the downloaded file exists.
        val file = File(download.file)
        if (file.exists()) {
            ImageUtils.scanFile(file.absolutePath, applicationContext)
        }
        // The notification id is the Fetch download id, so queued, progress and final states
        // replace one notification.
        mNotifyManager?.notify(download.id, mBuilder?.build())
        downloadSong?.let { song ->
            CoroutineScope(Dispatchers.IO).launch {
                val db = RoomDB.getInstance(applicationContext).downloadsDao()
                song.apply {
                    localURI = download.file
                    // The thumbnail path is recomputed and stored whether or not saveImage
                    // actually wrote that file.
                    localThumnail = FileUtils.getThumbFileForInternalDir(applicationContext, song)
                    isDownloaded = true
                    db.insertAll(this)
                }
            }
        }
        // The latch is released right after launching the insert, so doWork may close Fetch and
        // return before the database write finishes.
        latch.countDown()

    }

    override fun onError(download: Download) {
        val error: Error = download.error
        mBuilder?.setOngoing(false)
        mBuilder?.setContentText("Something went wrong")
        mNotifyManager?.notify(download.id, mBuilder?.build())
        // The file at the download's target path is deleted, so a failed transfer leaves nothing
        // for the exists check in saveSong to find later.
        File(download.file).delete()
        latch.countDown()
        val throwable: Throwable? = error.throwable
        // Only UNKNOWN errors carrying a throwable are logged; other errors end silently after the
        // notification.
        if (error == Error.UNKNOWN && throwable != null) {
            Utils.errorLogDebug(TAG, "onError: Download error => " + throwable.message)
        }
    }

    override fun onProgress(download: Download, etaInMilliSeconds: Long, downloadedBytesPerSecond: Long) {
        val request = request
        if (request != null) {
            if (request.id == download.id) {
                mBuilder?.setProgress(100, download.progress, false)
                // Example: an ETA of 3,725,000 ms gives h = 1, m = 62 − 60 = 2 and s = 3725 − 3720
                // = 5.
                val h = TimeUnit.MILLISECONDS.toHours(etaInMilliSeconds)
                val m = TimeUnit.MILLISECONDS.toMinutes(etaInMilliSeconds) - TimeUnit.HOURS.toMinutes(h)
                val s = TimeUnit.MILLISECONDS.toSeconds(etaInMilliSeconds) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(etaInMilliSeconds))
                // Hours are not printed, so the example shows "02m 05s".
                val eta = String.format("%02dm %02ds", m, s)
                // Bytes per second are divided by 1000, so 250,000 shows as 250Kb/s.
                mBuilder?.setContentText("Estimated Time: $eta   ${downloadedBytesPerSecond / 1000}Kb/s")
                mNotifyManager?.notify(download.id, mBuilder?.build())
            }
            download.progress
        }
    }

    override fun onQueued(download: Download) {
        val request = request
        if (request != null) {
            if (request.id == download.id) {
                // Resets the bar to 0 of 100 and marks the notification ongoing until completion
                // or error clears it.
                mBuilder?.setProgress(100, 0, false)
                mBuilder?.setOngoing(true)
                mNotifyManager?.notify(download.id, mBuilder?.build())
            }
        }
    }

    fun saveImage(path: String?, bitmap: Bitmap) {
        try {
            // Any exception, including one from a null path, is caught and printed, leaving no
            // thumbnail file.
            val out = FileOutputStream(File(path))
            // JPEG at quality 100, whatever format the source image had.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
            out.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The remaining Fetch state changes are ignored and release nothing, so only completion or
     * error ends the wait once a request is enqueued.
     */
    override fun onCancelled(download: Download) {}
    override fun onDeleted(download: Download) {}
    override fun onPaused(download: Download) {}
    override fun onRemoved(download: Download) {}
    override fun onResumed(download: Download) {}
}
