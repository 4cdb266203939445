package tv.garnezo.music.utils

import android.content.Context
import android.media.MediaScannerConnection

/**
 * Media helpers of the downloaders.
 */
object ImageUtils {

    /**
     * Hands a finished download to the media scanner so it shows up in the device's media library.
     */
    @JvmStatic
    fun scanFile(path: String, context: Context?) {
        if (context == null) return
        MediaScannerConnection.scanFile(context, arrayOf(path), null, null)
    }
}
