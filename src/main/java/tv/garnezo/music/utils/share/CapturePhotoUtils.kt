package tv.garnezo.music.utils.share

import android.content.ContentResolver
import android.graphics.Bitmap
import android.provider.MediaStore

/**
 * Saves a shared song's artwork into the device's picture gallery.
 */
object CapturePhotoUtils {

    /**
     * The new image's content Uri as a string, or null when the gallery refused it.
     */
    @Suppress("DEPRECATION")
    @JvmStatic
    fun insertImage(cr: ContentResolver, source: Bitmap?, title: String, description: String?): String? =
        MediaStore.Images.Media.insertImage(cr, source, title, description)
}
