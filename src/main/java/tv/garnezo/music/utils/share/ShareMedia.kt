package tv.garnezo.music.utils.share

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.AsyncTask
import android.os.Environment

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.ShortDynamicLink

import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL

import tv.garnezo.music.R
import tv.garnezo.music.utils.Utils
import tv.garnezo.music.utils.WaitDialog
import tv.garnezo.music.utils.views.SnackBarUtil

/**
 * Media share helper class
 */
@SuppressLint("StaticFieldLeak")
object ShareMedia {
    private val TAG = "ShareMedia"
    private var mContext: Context? = null
    private var waitDialog: WaitDialog? = null
    private var mediaSongName: String? = null
    private var type: String? = null
    private var id: Long = 0

    /**
     * Save media album art to device photo album
     *
     * @param bitmap the album art
     */
    private fun saveToSDcard(bitmap: Bitmap) {
        var exportSuccess = false

        // With storage mounted the JPEG goes to the Pictures folder on external storage; otherwise
        // it is inserted through the content resolver instead.
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            val sdcard: File = Environment.getExternalStorageDirectory()

            val dir = File(sdcard.getAbsolutePath() + "/Pictures")
            if (!dir.exists()) {
                dir.mkdirs()
            }

            // The full clock value in milliseconds is used as the suffix, so saves of the same
            // song get distinct names.
            val timeStamp = System.currentTimeMillis()

            val file = File(
                dir,
                "TuneShare_" + mediaSongName + '_' + timeStamp + ".jpg"
            )

            try {
                val bytes = ByteArrayOutputStream()
                // Quality 100 is the highest JPEG setting; the whole image is buffered in memory
                // before being written.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes)
                val fos = FileOutputStream(file)
                try {
                    fos.write(bytes.toByteArray())
                    fos.flush()
                } finally {
                    // The stream is closed whether or not the write succeeds.
                    fos.close()
                }
                exportSuccess = true
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            }

            if (exportSuccess) {
                scanMedia(file)
                // The share goes out only after a successful write, with a file Uri pointing at
                // the saved image.
                shareMediaSong(mContext, Uri.fromFile(file))
            } else {
                if (mContext != null) {
                    SnackBarUtil.showSnackbar(
                        mContext!!,
                        "Sorry, something went wrong.!",
                        true
                    )
                }
            }
        } else {
            try {
                val timeStamp = System.currentTimeMillis() % 1000

                // mContext must be set here; a null context throws and the catch below only logs
                // it.
                val path = CapturePhotoUtils.insertImage(
                    mContext!!.contentResolver,
                    bitmap,
                    "TuneShare_$mediaSongName" + "_" + timeStamp + ".jpg", mediaSongName
                )
                if (path != null) {
                    // The returned content Uri's path is not a file system path, so the scan is
                    // given whatever path string the Uri carries.
                    val scannedFile = File(Uri.parse(path).path)
                    scanMedia(scannedFile)
                    shareMediaSong(mContext, Uri.parse(path))
                } else {
                    if (mContext != null) {
                        SnackBarUtil.showSnackbar(
                            mContext!!,
                            "Sorry, something went wrong.!",
                            true
                        )
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Scan and update media
     *
     * @param file the media file
     */
    @SuppressLint("StaticFieldLeak")
    private fun scanMedia(file: File) {
        MediaScannerConnection.scanFile(mContext, arrayOf(file.getPath()), null,
            MediaScannerConnection.OnScanCompletedListener { path, uri ->
                logScannedPath(
                    path,
                    uri
                )
            })
    }

    /**
     * Scanned path log
     *
     * @param path the file path
     * @param uri  the file uri
     */
    private fun logScannedPath(path: String?, uri: Uri?) {
        Utils.errorLogDebug(
            "Scanned", java.lang.String.format(
                "Scanned path %s -> URI = %s", path,
                uri.toString()
            )
        )
    }

    /**
     * Scan and update media
     *
     * @param filePath the file path
     */
    @SuppressLint("StaticFieldLeak")
    private fun scanMediaString(filePath: String) {
        MediaScannerConnection.scanFile(mContext, arrayOf(filePath), null,
            MediaScannerConnection.OnScanCompletedListener { path, uri ->
                logScannedPathString(
                    path,
                    uri
                )
            })
    }

    /**
     * Scanned path log
     *
     * @param path the file path
     * @param uri  the file path uri
     */
    private fun logScannedPathString(path: String?, uri: Uri?) {
        Utils.errorLogDebug(
            "Scanned", java.lang.String.format(
                "Scanned path %s -> URI = %s", path,
                uri.toString()
            )
        )
    }

    /**
     * Share Image
     *
     * @param context   Context
     * @param shareName Share Name
     * @param imagePath Image Path
     * @param urlType   Url Type
     * @param urlId     Url Id
     */
    @JvmStatic
    fun shareImage(
        context: Context?,
        shareName: String?,
        imagePath: String?,
        urlType: String?,
        urlId: Long
    ) {
        // These fields are shared across all callers of this object; a second share started before
        // the first finishes replaces the name, type and id the first one reads.
        // The dialog is created with the context passed in and reused on later calls while the
        // context stays the same.
        if (waitDialog == null || context !== mContext) {
            waitDialog = WaitDialog(context);
        }
        mContext = context
        mediaSongName = shareName
        type = urlType
        id = urlId
        shareMedia(
            mContext,
            if (imagePath == null) {
                // A null image path becomes an empty Uri, so the link preview carries no usable
                // image rather than the call failing.
                Uri.parse("")
            } else {
                Uri.parse(imagePath)
            }
        )
    }

    /**
     * Share the created dynamic link
     *
     * @param shareIntent intent
     * @param context     context
     * @param task        dynamic link task
     */
    private fun shareLinkOnComplete(
        shareIntent: Intent,
        context: Context,
        task: Task<ShortDynamicLink>
    ) {
        // On failure a message is shown and nothing is started, so the wait dialog, if shown,
        // must be dismissed elsewhere.
        if (task.isSuccessful) {
            //Short link
            val shortLink: Uri? = task.result!!.shortLink
            // The preview link is read but not used.
            task.result!!.previewLink
            shareIntent.type = "text/plain"
            shareIntent.putExtra(Intent.EXTRA_TEXT, shortLink.toString())
            context.startActivity(
                Intent.createChooser(
                    shareIntent,
                    context.getString(R.string.share_via)
                )
            )
        } else {
            SnackBarUtil.showSnackbar(
                context,
                "Sorry, something went wrong.!",
                true
            )
        }
    }

    /**
     * Share media song
     *
     * @param context the context
     * @param bmpUri  the uri of the image
     */
    private fun shareMediaSong(context: Context?, bmpUri: Uri?) {
        if (context != null) {
            try {
                val share = Intent(Intent.ACTION_SEND);
                share.putExtra(
                    Intent.EXTRA_TEXT,
                    "Listen to \"" + mediaSongName + "\" on " + context.getString(R.string.app_name) + " https://play.google.com/store/apps/details?id=" + context.packageName
                );
                share.putExtra(Intent.EXTRA_STREAM, bmpUri);
                share.type = "image/jpeg";
                context.startActivity(Intent.createChooser(share, "Share via..."));
            } catch (ex: Exception) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Convert string to url
     *
     * @param urlString the url string
     * @return the generated url
     */
    private fun stringToURL(urlString: String): URL? {
        var url: URL? = null

        try {
            url = URL(urlString)
        } catch (e: MalformedURLException) {
            e.printStackTrace()
        }

        // Returns null for a malformed string instead of throwing.
        return url
    }

    fun dismissWaitDialog() {
        try {
            // Throws if no dialog was ever created; the empty catch makes this call a no-op in
            // that case.
            if (waitDialog!!.isStillActive) {
                waitDialog!!.dismissWaitDialog()
            }
        } catch (e: Exception) {

        }
    }

    fun showWaitDialog() {
        // Requires shareImage to have run first, since the dialog is only created there.
        waitDialog!!.showWaitDialog();
    }

    /**
     * Share song media
     *
     * @param context the context
     * @param bmpUri  the image uri for the link preview
     */
    fun shareMedia(context: Context?, bmpUri: Uri) {
        // The link is built from the type and id stored by the last shareImage call, so calling
        // shareMedia directly before shareImage yields "null?id=0".
        val url: String = "https://musicapp.example/$type?id=$id";
        try {
            val shareIntent = Intent(Intent.ACTION_SEND)
            val builder = DynamicLink.SocialMetaTagParameters.Builder()
            // A null song name throws here; the catch below swallows it, so no link is created and
            // nothing is shown.
            builder.setTitle(mediaSongName!!)
            builder.setDescription(context!!.getString(R.string.listen_to) + " " + mediaSongName + " " + context.getString(R.string.on_garnezo))
            builder.setImageUrl(bmpUri)
            shareIntent.type = "text/plain"
            shareIntent.putExtra(Intent.EXTRA_TEXT, url)
            // Link creation is asynchronous; the chooser opens from the completion listener, and a
            // failed task shows an error message to the user.
            FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLink(Uri.parse(url))
                .setSocialMetaTagParameters(
                    builder.build()
                )
                .setDomainUriPrefix("https://musiclinks.example/")
                .setAndroidParameters(
                    DynamicLink.AndroidParameters.Builder().build()
                )
                .setIosParameters(
                    DynamicLink.IosParameters.Builder("com.example.musicapp")
                        .setAppStoreId("APP_STORE_ID")
                        .build()
                )
                .buildShortDynamicLink(ShortDynamicLink.Suffix.SHORT)
                .addOnCompleteListener(
                    OnCompleteListener{ task: Task<ShortDynamicLink> ->
                        shareLinkOnComplete(
                            shareIntent,
                            context,
                            task,
                        )
                    }
                )
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Download task for fetching the album art
     */
    class DownloadTask : AsyncTask<URL?, Void?, Bitmap>() {
        override fun onPreExecute() {
        }

        override fun doInBackground(vararg urls: URL?): Bitmap? {
            // Only the first URL is used; a null or missing URL throws, and only an IOException is
            // caught.
            val url = urls[0]
            var urlConnection: HttpURLConnection? = null
            try {
                urlConnection = url!!.openConnection() as HttpURLConnection
                urlConnection.connect()
                val inputStream = urlConnection.inputStream
                val bufferedInputStream = BufferedInputStream(inputStream)
                // decodeStream returns null when the data is not a decodable image, which is
                // reported the same way as a network failure.
                val bitmap = BitmapFactory.decodeStream(bufferedInputStream)
                return bitmap
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                // Disconnect runs on success and failure alike, after the bitmap has been fully
                // decoded.
                urlConnection?.disconnect()
            }
            return null
        }

        override fun onPostExecute(bitmap: Bitmap?) {
            if (bitmap != null) {
                // Runs on the main thread, so the file write and compression in saveToSDcard
                // happen there too.
                saveToSDcard(bitmap)
            } else {
                // No context means the failure passes silently.
                if (mContext != null) {
                    SnackBarUtil.showSnackbar(
                        mContext!!,
                        "Error saving image, Please try again",
                        true
                    )
                }
            }
        }
    }
}
