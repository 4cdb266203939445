/*
 * Moves every downloaded track's audio file and thumbnail from their recorded paths into the app's
 * internal locations, repoints the Room entry at the copies, then clears the external download
 * directory. doWork reads all entries once, copies and updates each entry on an IO coroutine, and
 * folds the per-entry outcomes into overallSuccess. Only a run where that flag stays true deletes
 * the external directory. An exception anywhere, including one rethrown by await, is logged and
 * returns Result.failure.
 */
package tv.garnezo.music.modules.downloads

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import java.io.File
import tv.garnezo.music.utils.FileUtils
import tv.garnezo.music.utils.Utils

class PrivatizeDownloadsWorker(
    context: Context,
    params: WorkerParameters,
) : CoroutineWorker(context, params) {

    companion object {
        private val TAG = "PrivatizeDownloadsWorker"
    }

    override suspend fun doWork(): Result {
        return try {
            val appContext = applicationContext
            val externalDir = FileUtils.getExternalDir()
            val internalDir = FileUtils.getInternalDir(appContext)
            // Once any entry sets this to false it stays false, because each later update ANDs its
            // own outcome into it.
            var overallSuccess = true
            val downloadsDAO = RoomDB.getInstance(appContext).downloadsDao()
            // This snapshot is taken before any copy, so the internalDir check further down sees
            // the entries as they were at the start.
            val allDownloadedDtoList = withContext(Dispatchers.IO) { downloadsDAO.getAll() }
            val job = CoroutineScope(Dispatchers.IO).async {
                allDownloadedDtoList.forEach { dto ->
                    val fileURL = File(dto.localURI)
                    val fileThumb = File(dto.localThumnail)
                    val filePrivateURL = File(FileUtils.getAudioFileForInternalDir(appContext, dto))
                    val filePrivateThumb = File(FileUtils.getThumbFileForInternalDir(appContext, dto))
                    // Both paths must differ from their internal targets; an entry whose audio is
                    // already internal but whose thumbnail is not is left untouched.
                    if (fileURL.NotEquals(filePrivateURL) && fileThumb.NotEquals(filePrivateThumb)) {
                        // A missing or zero-length source yields null instead of a copy, and an
                        // existing target is overwritten.
                        val movedFile = fileURL.takeIf { it.fileActuallyExists() }
                            ?.copyTo(target = filePrivateURL, overwrite = true)
                        val movedThumb = fileThumb.takeIf { it.fileActuallyExists() }
                            ?.copyTo(target = filePrivateThumb, overwrite = true)
                        // Only the copied thumbnail decides whether the entry gets updated
                        movedFile?.fileActuallyExists()
                        // When the audio copy failed but the thumbnail copy succeeded, localURI
                        // keeps its old path.
                        dto.takeIf { movedThumb != null && movedThumb.fileActuallyExists() }?.let {
                            it.localURI = movedFile?.absolutePath ?: it.localURI
                            it.localThumnail = movedThumb?.absolutePath
                            downloadsDAO.update(it)
                            // The originals are removed only after the entry is updated; &&
                            // short-circuits, so a failed audio delete skips the thumbnail delete
                            // and clears the flag.
                            overallSuccess = fileURL.delete() && fileThumb.delete() && overallSuccess
                        } ?: run { overallSuccess = false }
                    }
                }

                downloadsDAO.getAll()

                // An entry whose thumbnail could not be copied clears overallSuccess, so its files
                // are kept; an entry skipped above never clears it, so its external file is lost
                // when the external directory is deleted.
                if (overallSuccess) {
                    if (externalDir != null && externalDir.directoryActuallyExists()) {
                        externalDir.listFiles()
                        externalDir.deleteRecursively()
                    }
                }
                if (internalDir != null && internalDir.directoryActuallyExists() && internalDir.directoryHasFiles()) {
                    val files = internalDir.listFiles()
                    if (allDownloadedDtoList.isEmpty()) {
                        val length = files.size
                    }
                }
            }
            // await rethrows any exception from the async block, such as a failing copyTo, into
            // the catch below.
            job.await()
            // Success is returned even when overallSuccess is false; the flag only gates the
            // directory deletion.
            Result.success()

        } catch (e: Exception) {
            Utils.errorLogDebug(TAG, "doWork: Exception occurred, Error => ${e.message}, return FAILURE")
            Result.failure()
        }
    }
}

/**
 * Compares absolute path strings, so two spellings of one file through symlinks or ".." count as
 * different.
 */
fun File.NotEquals(other: File): Boolean = absolutePath != other.absolutePath

fun File.directoryActuallyExists(): Boolean = isDirectory && exists()

/**
 * listFiles returns null when this is not a readable directory.
 */
fun File.directoryHasFiles(): Boolean = listFiles() != null && listFiles().isNotEmpty()

/**
 * An empty file counts as absent, so a zero-byte copy is treated as failed.
 */
fun File.fileActuallyExists(): Boolean = isFile && exists() && length() > 0L
