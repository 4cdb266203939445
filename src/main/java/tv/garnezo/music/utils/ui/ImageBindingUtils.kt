package tv.garnezo.music.utils.ui

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.widget.ImageView

object ImageBindingUtils {

    /**
     * Draws the image in shades of gray; clearing the view's color filter restores the colors.
     */
    @JvmStatic
    fun applyGrayScale(imageView: ImageView) {
        val matrix = ColorMatrix()
        matrix.setSaturation(0f)
        imageView.colorFilter = ColorMatrixColorFilter(matrix)
    }
}
