/*
 * Reads a color from the context's theme by attribute, so the result follows whichever theme is
 * active.
 */
package tv.garnezo.music.utils.stringcolor

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt

object ColorUtil {

    /**
     * The color the context's theme gives the attribute.
     */
    @JvmStatic
    @ColorInt
    fun getColorFromAttr(context: Context, @AttrRes attr: Int): Int {
        val typedValue = TypedValue()
        // Passing true follows references, so data ends up holding the color value rather than the
        // id of a color resource.
        context.theme.resolveAttribute(attr, typedValue, true)
        return typedValue.data
    }
}
