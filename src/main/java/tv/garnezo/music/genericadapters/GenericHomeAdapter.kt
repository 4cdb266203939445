/*
 * Base for home-screen adapters: subclasses supply clear and refreshAdapter, and inherit a helper
 * that picks a thumbnail URL by display style, plus shared image sizes.
 */
package tv.garnezo.music.genericadapters

import androidx.recyclerview.widget.RecyclerView
import tv.garnezo.music.models.Constants
import tv.garnezo.music.models.ContentThumbnailDto

abstract class GenericHomeAdapter<T : RecyclerView.ViewHolder?> : RecyclerView.Adapter<T>() {


    abstract fun clear()

    /**
     * RECTANGLE picks mobileHorizontal; every other value picks mobileSquare, and a null chosen
     * field throws.
     */
    fun getImageUrlForViewAsType(contentThumbnailDto: ContentThumbnailDto, viewAs: String): String {
        return if (viewAs == Constants.VIEWAS.RECTANGLE.value) {
            contentThumbnailDto.mobileHorizontal!!
        } else if (viewAs == Constants.VIEWAS.CIRCLE.value) {
            contentThumbnailDto.mobileSquare!!
        } else if (viewAs == Constants.VIEWAS.SMALL_SQUARE.value) {
            contentThumbnailDto.mobileSquare!!
        } else if (viewAs == Constants.VIEWAS.SQUARE.value) {
            contentThumbnailDto.mobileSquare!!
        } else {
            contentThumbnailDto.mobileSquare!!
        }
    }

    abstract fun refreshAdapter()

    /**
     * These are mutable and shared, so a change affects every adapter.
     */
    companion object {
        @JvmStatic
        var BLUR_IMAGE_WIDTH = 80

        @JvmStatic
        var BLUR_IMAGE_HEIGHT = 80

        @JvmStatic
        var IMAGE_WIDTH = 120

        @JvmStatic
        var IMAGE_HEIGHT = 120
    }
}
