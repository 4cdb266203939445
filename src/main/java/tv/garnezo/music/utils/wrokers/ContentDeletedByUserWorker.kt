/*
 * Records a deleted content id in a queue stored in AppPreferences, then schedules a one-time
 * WorkManager job that sends the whole queue to the server once a network connection is available.
 * createContentDeletedWorkRequest adds to the queue and enqueues on an IO coroutine. doWork later
 * reads the same queue, wraps it in a DeleteContentApiRequest and calls removedContentSync.
 */
package tv.garnezo.music.utils.wrokers

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tv.garnezo.music.JazzMusicApp
import tv.garnezo.music.models.search.DeleteContentApiRequest
import tv.garnezo.music.sharedprefs.AppPreferences
import tv.garnezo.music.webservices.apis.deletecontent.RemovedContentApi

/**
 * It is basically the worker which run in background and send the deleted content ids to server
 * */
class ContentDeletedByUserWorker(appContext: Context, params: WorkerParameters) :
    CoroutineWorker(appContext, params) {
    companion object {
        private const val CONTENT_DELETED_WORKER_TAG = "CONTENT_DELETED_WORKER_TAG"

        fun createContentDeletedWorkRequest(contentId: Long) {
            CoroutineScope(Dispatchers.IO).launch {
                // A zero id is ignored, so nothing is queued or scheduled for it.
                if (contentId != 0L) {
                    AppPreferences.setDeletedContentQueue(contentId)
                    val constraints =
                        Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED)
                            .build()
                    val changePlanWorkRequest =
                        OneTimeWorkRequest.Builder(ContentDeletedByUserWorker::class.java).setConstraints(
                            constraints
                        ).build()
                    // If the application context is null, the id stays queued but no job is
                    // enqueued for it.
                    JazzMusicApp.appContext?.let {
                        WorkManager.getInstance(it)
                            .enqueueUniqueWork(
                                CONTENT_DELETED_WORKER_TAG,
                                ExistingWorkPolicy.KEEP,
                                changePlanWorkRequest
                            )
                    }
                }
            }
        }
    }

    /**
     * Reports success even when the queue is null or the context is missing, so WorkManager is
     * never asked to retry.
     */
    override suspend fun doWork(): Result {

        AppPreferences.getDeletedContentQueue()?.let {
            val ids = DeleteContentApiRequest()
            ids.contentIds.addAll(it)
            JazzMusicApp.appContext?.let { it1 -> RemovedContentApi(it1).removedContentSync(ids) }
        }

        return Result.success()
    }
}
