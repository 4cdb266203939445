/*
 * Checks the app's downloaded content against the server and removes items the server reports as
 * inactive. createWorkRequest schedules a unique job that needs a network connection. It only does
 * so when the profile is verified and subscribed and Utils.isTimeExceedsHours accepts the stored
 * sync time with a limit of 12 hours. doWork runs deleteInactiveSongs, which sends every
 * downloaded id from Room. On a successful reply it passes the body to handleResponse.
 * handleResponse deletes the matching rows, logs analytics events, reports the removed ids through
 * RemovedContentApi, stores the sync time and posts the response on EventBus.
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
import org.greenrobot.eventbus.EventBus
import tv.garnezo.music.JazzMusicApp
import tv.garnezo.music.models.ContentDataDto
import tv.garnezo.music.models.DeleteContentApiResponse
import tv.garnezo.music.models.search.DeleteContentApiRequest
import tv.garnezo.music.modules.downloads.DownloadsDAO
import tv.garnezo.music.modules.downloads.RoomDB
import tv.garnezo.music.sharedprefs.ProfileSharedPref
import tv.garnezo.music.sharedprefs.SharedPref
import tv.garnezo.music.utils.Utils
import tv.garnezo.music.utils.analytics.CleverTapEventUtils
import tv.garnezo.music.utils.analytics.FirebaseFunnelEventUtils
import tv.garnezo.music.webservices.apis.deletecontent.DeleteContentApi
import tv.garnezo.music.webservices.apis.deletecontent.RemovedContentApi

/**
 * It is basically the worker which run in background and send the downloaded content ids to
 * server and get the response from the server and delete the inactive content from the client-side
 * constraint build up for the worker is that it will run only when network state will be available
 * it will automatically trigger once the network available
 * */
class DeleteInactiveContentWorker(appContext: Context, params: WorkerParameters) :
    CoroutineWorker(appContext, params) {

    /**
     * An empty downloads table ends without a network call. A null or unsuccessful response skips
     * handleResponse, so the sync time is not updated and a later createWorkRequest can schedule
     * again.
     */
    private fun deleteInactiveSongs(): Result {
        val downloadsDAO = RoomDB.getInstance(JazzMusicApp.appContext).downloadsDao()
        val allContentList = downloadsDAO.getAll()

        if (allContentList.isNotEmpty()) {
            val ids = DeleteContentApiRequest()
            for (it in allContentList) {
                ids.contentIds.add(it.contentId)
            }
            val contentDeletedResponse = DeleteContentApi(JazzMusicApp.appContext!!).getDeletedContentIds(ids)
            if (contentDeletedResponse != null) {
                if (contentDeletedResponse.isSuccessful) {
                    handleResponse(contentDeletedResponse.body(), downloadsDAO, allContentList)
                }
            }
        }
        return Result.success()
    }

    /**
     * For each returned id, the first local item with that content id is deleted and added to the
     * report. Ids with no local match are skipped. For example, with local items 1, 2, 3 and a
     * reply of 2, 5, only item 2 is deleted and reported.
     */
    private fun handleResponse(response: DeleteContentApiResponse?, downloadsDAO: DownloadsDAO, list: List<ContentDataDto>) {
        response?.let {
            val respData = it.respData
            respData?.let {
                if (it.isNotEmpty()) {
                    val ids = DeleteContentApiRequest()
                    for (id in it) {
                        val contentId = id.toLong()
                        for (item in list) {
                            if (item.contentId == contentId) {
                                Utils.deleteContentFromLocalDb(item, downloadsDAO, false)
                                ids.contentIds.add(item.contentId)
                                break
                            }
                        }
                    }
                    JazzMusicApp.appContext?.let {
                        FirebaseFunnelEventUtils.inactiveContentDeletion(it, ids.contentIds)
                        CleverTapEventUtils.inactiveContentDeletionEvent(
                            it,
                            ids.contentIds
                        )
                    }
                    RemovedContentApi(JazzMusicApp.appContext!!).removedContent(ids)
                }
            }
        }
        // This runs after any successful HTTP reply, even when the body or its list is null or
        // empty. The 12-hour check in createWorkRequest reads this value.
        SharedPref.INSTANCE.set(
            "SYNC_DOWNLOADED_CONTENT_API_CALL_TIME",
            System.currentTimeMillis()
        )
        // The response is posted as received, including when it is null.
        EventBus.getDefault().post(response)

    }

    companion object {
        private const val INACTIVE_WORKER_TAG = "INACTIVE_WORKER_TAG"

        fun createWorkRequest() {
            CoroutineScope(Dispatchers.IO).launch {
                // The stored time defaults to 0 when no sync has ever completed.
                if (ProfileSharedPref.isMSISDNVerified() && ProfileSharedPref.isSubscribed() && Utils.isTimeExceedsHours(
                        SharedPref.INSTANCE.get(
                            "SYNC_DOWNLOADED_CONTENT_API_CALL_TIME", 0L
                        ), 12
                    )
                ) {
                    val constraints =
                        Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
                    val changePlanWorkRequest =
                        OneTimeWorkRequest.Builder(DeleteInactiveContentWorker::class.java)
                            .setConstraints(constraints).build()
                    // KEEP leaves a pending job under this name in place and drops the new
                    // request.
                    JazzMusicApp.appContext?.let {
                        WorkManager.getInstance(it)
                            .enqueueUniqueWork(
                                INACTIVE_WORKER_TAG,
                                ExistingWorkPolicy.KEEP,
                                changePlanWorkRequest
                            )
                    }
                }
            }
        }
    }

    /**
     * The whole check runs in one pass and always ends in success, so WorkManager does not retry
     * after a failed server call.
     */
    override suspend fun doWork(): Result {
        return deleteInactiveSongs()
    }
}
